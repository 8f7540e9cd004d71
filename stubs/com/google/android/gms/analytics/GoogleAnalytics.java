// Stand-in for Google Play services' analytics (com.google.android.gms.analytics): a small working
// replacement for the analytics server. A tracker takes its tracking id from the xml resource
// entry named ga_trackingId.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
	private Context mContext;

	private GoogleAnalytics(Context context) {
		mContext = context;
	}

	public static GoogleAnalytics getInstance(Context context) {
		// A new object on each call; the real getInstance returns one shared instance.
		return new GoogleAnalytics(context.getApplicationContext());
	}

	public Tracker newTracker(int configResId) {
		XmlResourceParser parser = mContext.getResources().getXml(configResId);
		String name = null;
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
					.next()) {
				if (event == XmlPullParser.START_TAG) {
					name = parser.getAttributeValue(null, "name");
				} else if (event == XmlPullParser.TEXT && "ga_trackingId".equals(name)) {
					return new Tracker(parser.getText());
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("unreadable tracker configuration", e);
		} finally {
			parser.close();
		}
		throw new IllegalStateException("no ga_trackingId in the tracker configuration");
	}
}
