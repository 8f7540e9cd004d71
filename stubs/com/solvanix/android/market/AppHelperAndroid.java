// Stand-in for the maker's store helper library (com.solvanix.android.market), which no registry
// serves: the review and upgrade dialogs and the store page links. It reports nothing as paid;
// the app's own AppInfo.isDemo decides.
package com.solvanix.android.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class AppHelperAndroid {
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
	private static AppHelperAndroid instance;
	private AppInfo appInfo;

	public static AppHelperAndroid getInstance(Context c) {
		if (instance == null) {
			instance = new AppHelperAndroid();
		}
		return instance;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public String getPlusOneButtonUrl(Context c) {
		return STORE_PAGE + c.getPackageName();
	}

	public void showReviewDialog(final Activity activity) {
		final DialogCallbackReview callback = appInfo.getDialogCallbackReview(activity);
		new AlertDialog.Builder(activity).setTitle("Rate this app")
				.setMessage("Do you like this app?")
				.setPositiveButton("Good", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onGoodClick(activity, dialog);
						openStorePage(activity, activity.getPackageName());
					}
				}).setNegativeButton("Bad", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onBadClick(activity, dialog);
					}
				}).setNeutralButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onLaterClick(activity, dialog);
					}
				}).show();
	}

	public void showUpgradeToFullVersionDialog(final Activity activity,
			DialogDataUpgradeToFullVersion data) {
		new AlertDialog.Builder(activity).setTitle(data.getTitle(activity))
				.setMessage(data.getMessage(activity))
				.setPositiveButton(data.getPositiveButtonText(activity),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								openStorePage(activity, appInfo.getPackageNameOfPaid(activity));
							}
						}).setNegativeButton(data.getNegativeButtonText(activity), null).show();
	}

	public void showFeatureRestrictedDialog(Activity activity) {
		showUpgradeToFullVersionDialog(activity, new DialogDataUpgradeToFullVersion() {
			@Override
			public String getTitle(Context c) {
				return "Restricted Feature";
			}

			@Override
			public String getMessage(Context c) {
				return "This feature is available in the full version.";
			}

			@Override
			public String getPositiveButtonText(Context c) {
				return "Upgrade";
			}

			@Override
			public String getNegativeButtonText(Context c) {
				return "Later";
			}
		});
	}

	private static void openStorePage(Activity activity, String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
	}
}
