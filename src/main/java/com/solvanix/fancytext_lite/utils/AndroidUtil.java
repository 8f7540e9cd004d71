package com.solvanix.fancytext_lite.utils;

import android.content.Context;
import android.content.Intent;

public class AndroidUtil {

	/**
	 * Offers the text to any app that takes plain text, through the system chooser.
	 */
	public static void shareIntent(Context context, CharSequence text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// A null title leaves the chooser with its default heading.
		context.startActivity(Intent.createChooser(intent, null));
	}
}
