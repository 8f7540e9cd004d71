// Stand-in for Google Play services' ads (com.google.android.gms.ads), which are not rebuilt: a
// banner drawn as a plain bar. Its ad unit id comes from the layout attribute adUnitId; loadAd
// reports onAdLoaded to the listener through the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdListener mListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { context.getResources()
				.getIdentifier("adUnitId", "attr", context.getPackageName()) });
		mAdUnitId = a.getString(0);
		a.recycle();
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Always reports loaded, never a failure, unlike the real network load.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onAdLoaded();
				}
			}
		});
	}
}
