// Stand-in for the maker's store helper library (com.solvanix.android.market), which no registry
// serves: the texts of an upgrade dialog.
package com.solvanix.android.market;

import android.content.Context;

public interface DialogDataUpgradeToFullVersion {

	String getTitle(Context c);

	String getMessage(Context c);

	String getPositiveButtonText(Context c);

	String getNegativeButtonText(Context c);
}
