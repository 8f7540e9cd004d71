/*
 * At startup, registers this app's AppInfo with the store helper library. It also caches one
 * Google Analytics tracker per TrackerName in a static map, creating each one on its first
 * request.
 */
package com.solvanix.fancytext_lite;

import android.app.Application;
import android.content.Context;

import com.solvanix.android.market.AppHelperAndroid;
import com.solvanix.fancytext_lite.apphelper.AppInfoIMPL;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class App extends Application {

	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	public static HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	public static int GENERAL_TRACKER = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		// The store helper library takes the app's AppInfo from here.
		AppHelperAndroid.getInstance(this).setAppInfo(AppInfoIMPL.getInstance());
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two trackers for one key. Every
	 * key is built from the same R.xml.app_tracker config, so different names yield separate
	 * Tracker objects with the same configuration.
	 */
	synchronized public static Tracker getTracker(TrackerName trackerId,
			Context app) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
			Tracker t = analytics.newTracker(R.xml.app_tracker);
			mTrackers.put(trackerId, t);

		}

		return mTrackers.get(trackerId);
	}
}
