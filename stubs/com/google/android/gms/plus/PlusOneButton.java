// Stand-in for Google Play services' +1 button (com.google.android.gms.plus), a sign-in service
// that is not rebuilt: a button showing "+1" whose click hands its listener a VIEW intent for the
// url it was initialized with.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button implements View.OnClickListener {
	private String mUrl;
	private OnPlusOneClickListener mListener;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
		setOnClickListener(this);
	}

	public void initialize(String url, int activityRequestCode) {
		mUrl = url;
	}

	public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Without a listener this fails; the real button starts the intent itself.
		mListener.onPlusOneClick(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
	}

	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}
}
