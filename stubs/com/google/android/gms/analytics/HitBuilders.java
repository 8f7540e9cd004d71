// Stand-in for Google Play services' analytics (com.google.android.gms.analytics): builders of the
// field maps that a Tracker sends.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	public static class EventBuilder {
		private final Map<String, String> mFields = new LinkedHashMap<String, String>();

		public EventBuilder() {
			// Keys are plain words here; the library's hit maps use keys such as &t and &ec.
			mFields.put("type", "event");
		}

		public EventBuilder setCategory(String category) {
			mFields.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			mFields.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			mFields.put("label", label);
			return this;
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(mFields);
		}
	}

	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> fields = new LinkedHashMap<String, String>();
			fields.put("type", "screenview");
			return fields;
		}
	}
}
