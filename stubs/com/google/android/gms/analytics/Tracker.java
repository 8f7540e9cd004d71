// Stand-in for Google Play services' analytics (com.google.android.gms.analytics): a small working
// replacement for the analytics server that writes each hit, with its tracking id, screen name and
// fields, to the log under the tag "Tracker".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String mTrackingId;
	private String mScreenName;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> fields) {
		// Only logs; the real tracker sends.
		Log.i("Tracker", "tid=" + mTrackingId + " screen=" + mScreenName + " " + fields);
	}
}
