// Stand-in for Google Play services' ads (com.google.android.gms.ads), which are not rebuilt: an ad
// request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
