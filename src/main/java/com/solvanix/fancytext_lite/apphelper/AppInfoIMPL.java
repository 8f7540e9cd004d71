/*
 * Supplies this app's settings to the store helper library by overriding SimpleAppInfo. The
 * storage file name, paid package name, vendor name, demo-day count and demo flag are read from
 * resources, so the same code serves whatever values each build's resources hold. It also provides
 * a review-dialog callback that logs each answer as an analytics event. A bad answer additionally
 * opens a text prompt whose input is sent as a suggestion event.
 */
package com.solvanix.fancytext_lite.apphelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.solvanix.android.market.AppInfo;
import com.solvanix.android.market.DialogCallbackReview;
import com.solvanix.android.market.SimpleAppInfo;
import com.solvanix.fancytext_lite.R;
import com.solvanix.fancytext_lite.utils.AppPromptDialog;
import com.solvanix.fancytext_lite.utils.GAHelper;

public class AppInfoIMPL extends SimpleAppInfo {
	public static AppInfo appInfo;

	/**
	 * Lazily creates one shared instance on first use. App.onCreate registers it with the store
	 * helper.
	 */
	public static AppInfo getInstance() {
		if (appInfo == null) {
			appInfo = new AppInfoIMPL();
		}
		return appInfo;
	}

	@Override
	public int getStorageLocation(Context c) {
		return 0;
	}

	@Override
	public String getFileNameForStorage(Context c) {
		return c.getString(R.string.appinfo_app_id);
	}

	@Override
	public String getPackageNameOfPaid(Context c) {
		return c.getString(R.string.appinfo_package_name_for_paid);
	}

	@Override
	public String getVendorName(Context c) {
		return c.getString(R.string.appinfo_vendor_name);
	}

	@Override
	public int getDemoUsageDay(Context c) {
		return c.getResources().getInteger(R.integer.appinfo_demo_usage_day);
	}

	@Override
	public boolean isDemo(Context c) {
		return c.getResources().getBoolean(R.bool.appinfo_isdemo);
	}

	@Override
	public DialogCallbackReview getDialogCallbackReview(Context context) {
		return callbackReview;
	}

	/**
	 * One callback per AppInfoIMPL, returned by getDialogCallbackReview whatever context is
	 * passed.
	 */
	private DialogCallbackReview callbackReview = new DialogCallbackReview() {

		@Override
		public void onLaterClick(final Activity activity,
				DialogInterface dialog) {
			GAHelper.sendEvent(activity, R.string.gac_review,
					R.string.gaa_review_later);
		}

		@Override
		public void onGoodClick(Activity activity, DialogInterface dialog) {
			GAHelper.sendEvent(activity, R.string.gac_review,
					R.string.gaa_review_good);

		}

		@Override
		public void onBadClick(final Activity activity, DialogInterface dialog) {
			GAHelper.sendEvent(activity, R.string.gac_review,
					R.string.gaa_review_bad);

			// The prompt gets only a title and a positive button. Its listener receives the text
			// the user typed.
			AppPromptDialog.Builder dialogPrompt = new AppPromptDialog.Builder(
					activity).setTitle(R.string.sd_title).setPositiveButton(
					new AppPromptDialog.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which,
								String text) {
							// The prompt is dismissed first, then the typed text is logged
							// alongside the gac_suggestion string.
							dialog.dismiss();
							GAHelper.sendEvent(activity, activity
									.getString(R.string.gac_suggestion), text);
						}
					});
			dialogPrompt.show();
		}
	};

}
