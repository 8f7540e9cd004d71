// Stand-in for Google Play services' ads (com.google.android.gms.ads), which are not rebuilt: the
// callbacks of a banner or interstitial, all empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdOpened() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}
}
