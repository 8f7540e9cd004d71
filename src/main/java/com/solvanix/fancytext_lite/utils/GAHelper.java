/*
 * Sends analytics events and screen views through the app tracker, fetched from App on each call.
 * The int overloads resolve string resources with the context and delegate to the String versions.
 */
package com.solvanix.fancytext_lite.utils;

import android.content.Context;

import com.solvanix.fancytext_lite.App;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GAHelper {

	public static void sendEvent(Context c,String category,String action,String label){
		
		// Get tracker.
		Tracker t = App.getTracker(App.TrackerName.APP_TRACKER, c);

		// Send event
		t.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(action).setLabel(label).build());
	}
	
	/**
	 * Same as the four-argument form, but the event carries no label.
	 */
	public static void sendEvent(Context c,String category,String action){
		// Get tracker.
		Tracker t = App.getTracker(App.TrackerName.APP_TRACKER, c);
		// Send event
		t.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(action).build());
	}
	
	public static void sendEvent(Context c, int category, int action,
			int label) {
		sendEvent(c, c.getString(category), c.getString(action),
				c.getString(label));
	}

	public static void sendEvent(Context c, int category, int action) {
		sendEvent(c, c.getString(category), c.getString(action));

	}
	
	
	public static void sendView(Context context, String screenName) {

		Tracker tracker = App.getTracker(App.TrackerName.APP_TRACKER, context);
		// The screen name stays set on the tracker, so later hits sent through it carry it too.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	public static void sendView(Context context, int screenNameId) {
		sendView(context, context.getString(screenNameId));
	}
}
