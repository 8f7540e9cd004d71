/*
 * Loads AdMob banner and interstitial ads with one shared AdRequest and reports each ad's
 * lifecycle to analytics. Each load call attaches an AdMobAdListener holding a context and the ad
 * unit id, so loaded, opened and failed-to-load events go through GAHelper.sendEvent tagged with
 * that id. The interstitial is kept in a field. interstitialLoading must run before
 * displayInterstitial, and each reload replaces the previous instance, so only the most recent
 * load can be shown.
 */
package admob;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solvanix.fancytext_lite.utils.GAHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobHelper {
	private InterstitialAd mInterstitial;
	private AdRequest mAdRequest;

	public AdmobHelper() {
		// Built once and reused by every banner and interstitial load made through this helper.
		mAdRequest = new AdRequest.Builder().build();
	}

	public void interstitialLoading(Activity activity, int interstitialAdId) {
		// Resolves the string resource to the ad unit id text and delegates to the String
		// overload.
		interstitialLoading(activity, activity.getString(interstitialAdId));
	}

	public void interstitialLoading(Activity activity, String interstitialAdId) {
		mInterstitial = new InterstitialAd(activity);
		mInterstitial.setAdUnitId(interstitialAdId);
		mInterstitial.loadAd(mAdRequest);
		// The listener keeps the application context rather than the activity itself.
		mInterstitial.setAdListener(new AdMobAdListener(activity
				.getApplicationContext(), interstitialAdId));
	}

	public void bannerLoading(Activity activity, int adViewId) {
		// The view with this id must exist in the activity's layout and be an AdView, otherwise
		// the cast or loadAd throws.
		AdView adView = (AdView) activity.findViewById(adViewId);
		adView.loadAd(mAdRequest);
		adView.setAdListener(new AdMobAdListener(
				activity.getApplicationContext(), adView.getAdUnitId()));
	}

	public void bannerLoading(View view, int adViewId) {
		AdView adView = (AdView) view.findViewById(adViewId);
		adView.loadAd(mAdRequest);
		adView.setAdListener(new AdMobAdListener(view.getContext(), adView
				.getAdUnitId()));
	}

	public void displayInterstitial() {
		// Does nothing when no interstitial has been requested or it has not finished loading, so
		// an early call simply shows nothing.
		if (mInterstitial != null && mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}

	public class AdMobAdListener extends AdListener {
		private Context context;
		private String adId;

		public AdMobAdListener(Context context, String adId) {
			this.context = context;
			this.adId = adId;
		}

		@Override
		public void onAdClosed() {
		}

		@Override
		public void onAdOpened() {
			GAHelper.sendEvent(context, "AdMob-Opened", adId);
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// The error code is appended to the unit id, for example "<unit id> ERROR_CODE=3".
			GAHelper.sendEvent(context, "AdMob-FailedToLoad", adId
					+ " ERROR_CODE=" + errorCode);
		}

		@Override
		public void onAdLeftApplication() {
		}

		@Override
		public void onAdLoaded() {
			GAHelper.sendEvent(context, "AdMob-Loaded", adId);
		}
	}

}
