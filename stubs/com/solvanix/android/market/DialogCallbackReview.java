// Stand-in for the maker's store helper library (com.solvanix.android.market), which no registry
// serves: the app's answers to the review dialog's buttons.
package com.solvanix.android.market;

import android.app.Activity;
import android.content.DialogInterface;

public interface DialogCallbackReview {

	void onLaterClick(Activity activity, DialogInterface dialog);

	void onGoodClick(Activity activity, DialogInterface dialog);

	void onBadClick(Activity activity, DialogInterface dialog);
}
