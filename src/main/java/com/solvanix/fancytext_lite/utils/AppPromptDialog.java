/*
 * Shows a full-screen translucent dialog with an optional icon and title, a text field and
 * OK/cancel buttons, and hands the typed text to the caller's listener. The layout is inflated in
 * the constructor and findViewById searches that root, so the setters work before the dialog is
 * shown and onCreate only installs it. Builder collects settings in PromptParams, and create
 * applies them to a new dialog in one pass; show also displays it. A button press reads the
 * field's current text and passes it with the matching DialogInterface button constant.
 */
package com.solvanix.fancytext_lite.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvanix.fancytext_lite.R;

public class AppPromptDialog extends Dialog implements View.OnClickListener {
	/**
	 * Root inflated by initViews; every findViewById call in this class resolves against it.
	 */
	private View mRoot;
	private OnClickListener mPositiveBtnClickListener;
	private OnClickListener mNegativeBtnClickListener;

	public AppPromptDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		initViews();
	}

	@Override
	public View findViewById(int id) {
		// Searches mRoot rather than the window, because content is only set in onCreate, after
		// callers have already configured the views.
		return mRoot.findViewById(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mRoot);
	}

	private void initViews() {

		mRoot = LayoutInflater.from(getContext()).inflate(
				R.layout.prompt_dialog, null);
		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	public void setIcon(int iconRes) {
		// Zero means no icon; it is the PromptParams default, so a Builder without setIcon hides
		// the icon view.
		if (iconRes == 0) {
			this.findViewById(R.id.icon).setVisibility(View.GONE);
		} else {
			this.findViewById(R.id.icon).setBackgroundResource(iconRes);
		}
	}

	@Override
	public void setTitle(CharSequence title) {

		// A null title, the Builder default, hides the title view instead of showing empty text.
		if (title == null) {
			this.findViewById(R.id.title).setVisibility(View.GONE);
		} else {
			((TextView) findViewById(R.id.title)).setText(title);
		}
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getText(titleId));
	}

	public void setEditTextHint(CharSequence hint) {

		// Null falls back to a fixed English hint.
		if (hint == null) {
			((EditText) findViewById(R.id.edittext))
					.setHint("Enter Text Here...");
		} else {
			((EditText) findViewById(R.id.edittext)).setHint(hint);
		}
	}

	public void setPositiveButton(CharSequence text,
			final OnClickListener listener) {

		// Null text keeps the label from the layout; the listener is stored either way, even when
		// null.
		if (text != null)
			((TextView) findViewById(R.id.ok)).setText(text);

		mPositiveBtnClickListener = listener;
	}
	

	public void setNegativeButton(CharSequence text,
			final OnClickListener listener) {

		if (text != null)
			((TextView) findViewById(R.id.cancel)).setText(text);

		mNegativeBtnClickListener = listener;
	}

	@Override
	public void onClick(View v) {

		// Edit text value

		Editable text = ((EditText) findViewById(R.id.edittext)).getText();

		// OK does not dismiss the dialog itself, so its listener must call dismiss on the passed
		// DialogInterface if the dialog should close.
		switch (v.getId()) {
		case R.id.ok:

			mPositiveBtnClickListener.onClick(this,
					DialogInterface.BUTTON_POSITIVE, text.toString());

			break;

		case R.id.cancel:

			// Without a negative listener, cancel just closes the dialog and the typed text is
			// discarded.
			if (mNegativeBtnClickListener != null)
				mNegativeBtnClickListener.onClick(this,
						DialogInterface.BUTTON_NEGATIVE, text.toString());
			else
				dismiss();

			break;
		}
	}

	/**
	 * Like DialogInterface.OnClickListener, but also carries the text field's contents at click
	 * time.
	 */
	public interface OnClickListener {

		void onClick(DialogInterface dialog, int which, String edittextValue);
	}

	// Params for prompt dialog
	public static class PromptParams {

		/**
		 * Unset fields stay null, zero or false, and create passes them on unchanged, so the
		 * dialog's hiding and default rules for null and zero apply.
		 */
		private CharSequence title;
		private CharSequence hint;
		private int iconResID;

		private CharSequence positiveButtonText;

		public CharSequence getPositiveButtonText() {
			return positiveButtonText;
		}

		public void setPositiveButtonText(CharSequence positiveButtonText) {
			this.positiveButtonText = positiveButtonText;
		}

		public OnClickListener getPositiveButtonClickListner() {
			return positiveButtonClickListner;
		}

		public void setPositiveButtonClickListner(
				OnClickListener positiveButtonClickListner) {
			this.positiveButtonClickListner = positiveButtonClickListner;
		}

		public CharSequence getNegativeButtonText() {
			return negativeButtonText;
		}

		public void setNegativeButtonText(CharSequence negativeButtonText) {
			this.negativeButtonText = negativeButtonText;
		}

		public OnClickListener getNegativeButtonClickListner() {
			return negativeButtonClickListner;
		}

		public void setNegativeButtonClickListner(
				OnClickListener negativeButtonClickListner) {
			this.negativeButtonClickListner = negativeButtonClickListner;
		}

		private OnClickListener positiveButtonClickListner;
		private OnClickListener negativeButtonClickListner;

		private CharSequence negativeButtonText;

		/**
		 * Defaults to false, so a built dialog is not cancelable unless setCancelable(true) is
		 * called on the Builder.
		 */
		private boolean cancelable;

		public int getIconResID() {
			return iconResID;
		}

		public void setIconResID(int iconResID) {
			this.iconResID = iconResID;
		}

		public CharSequence getEditTextHint() {
			return hint;
		}

		public void setEditTextHint(CharSequence hint) {
			this.hint = hint;
		}

		public CharSequence getTitle() {
			return title;
		}

		public void setTitle(CharSequence title) {
			this.title = title;
		}

		public void setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
		}
		
		public boolean isCancelable() {
			return cancelable;
		}
	}

	/**
	 * Each setter only records into promptParams and returns this; no dialog is touched until
	 * create.
	 */
	public static class Builder {

		private PromptParams promptParams = new PromptParams();
		/**
		 * Used both as the dialog's context and to resolve string resource ids.
		 */
		private Activity mActivity;

		public Builder(Activity activity) {

			mActivity = activity;
		}

		public Builder setTitle(CharSequence title) {

			promptParams.setTitle(title);
			return this;
		}

		public Builder setTitle(int titleID) {

			return setTitle(mActivity.getText(titleID));

		}

		public Builder setEditTextHint(int hintID) {

			return setEditTextHint(mActivity.getText(hintID));
		}

		public Builder setEditTextHint(CharSequence hint) {

			promptParams.setEditTextHint(hint);
			return this;
		}

		public Builder setIcon(int iconRes) {

			promptParams.setIconResID(iconRes);
			return this;
		}

		public Builder setPositiveButton(int buttonTextResID,
				final OnClickListener listener) {

			return setPositiveButton(mActivity.getText(buttonTextResID),
					listener);
		}

		public Builder setPositiveButton(CharSequence text,
				final OnClickListener listener) {

			promptParams.setPositiveButtonText(text);
			promptParams.setPositiveButtonClickListner(listener);
			return this;
		}
		/**
		 * Sets only the listener and leaves the text null, so the layout's own OK label is kept.
		 */
		public Builder setPositiveButton(final OnClickListener listener) {

			promptParams.setPositiveButtonClickListner(listener);
			return this;
		}

		public Builder setNegativeButton(int buttonTextResID,
				final OnClickListener listener) {

			return setNegativeButton(mActivity.getText(buttonTextResID),
					listener);
		}

		public Builder setNegativeButton(CharSequence text,
				final OnClickListener listener) {

			promptParams.setNegativeButtonText(text);
			promptParams.setNegativeButtonClickListner(listener);
			return this;
		}

		public Builder setNegativeButtonText(int buttonTextResID) {
			return setNegativeButtonText(mActivity.getText(buttonTextResID));
		}

		/**
		 * Sets only the text; with no negative listener, the cancel button just dismisses.
		 */
		public Builder setNegativeButtonText(CharSequence text) {
			promptParams.setNegativeButtonText(text);
			return this;
		}

		public Builder setCancelable(boolean cancelable){
			promptParams.setCancelable(cancelable);
			return this;
		}
		
		/**
		 * Each call builds a new dialog from the current params, so a Builder can be reused; each
		 * setter touches a separate view, so their order here does not matter.
		 */
		public AppPromptDialog create() {

			AppPromptDialog dialog = new AppPromptDialog(mActivity);
		
			dialog.setCancelable(promptParams.isCancelable());
			dialog.setTitle(promptParams.getTitle());
			dialog.setEditTextHint(promptParams.getEditTextHint());
			dialog.setIcon(promptParams.getIconResID());			
			dialog.setPositiveButton(promptParams.getPositiveButtonText(),
					promptParams.getPositiveButtonClickListner());
			dialog.setNegativeButton(promptParams.getNegativeButtonText(),
					promptParams.getNegativeButtonClickListner());
			return dialog;
		}

		public AppPromptDialog show() {

			// Returns the shown dialog so the caller can dismiss it later.
			AppPromptDialog d = create();

			d.show();

			return d;
		}
	}
}
