// Stand-in for the maker's store helper library (com.solvanix.android.market), which no registry
// serves: what the app tells the library about itself.
package com.solvanix.android.market;

import android.content.Context;

public interface AppInfo {

	int getStorageLocation(Context c);

	String getFileNameForStorage(Context c);

	String getPackageNameOfPaid(Context c);

	String getVendorName(Context c);

	int getDemoUsageDay(Context c);

	boolean isDemo(Context c);

	DialogCallbackReview getDialogCallbackReview(Context c);
}
