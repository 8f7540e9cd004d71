/*
 * Shows one list of fancy text rows, either every style or only the favourites, chosen by
 * ListType, together with an input box whose text is re-rendered into every row on each keystroke.
 * Creating the view also loads a banner and preloads an interstitial through the hosting
 * MainActivity's shared mAdmobHelper, so the host must be a MainActivity. Tapping a row copies its
 * rendered text to the clipboard and counts the tap; on every third tap after the first, the
 * preloaded interstitial is shown and the next one is loaded. As the adapter's OnEmptyListener, it
 * reveals the empty message when the last favourite is removed.
 */
package com.solvanix.fancytext_lite.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvanix.android.market.DialogDataUpgradeToFullVersion;
import com.solvanix.fancytext_lite.MainActivity;
import com.solvanix.fancytext_lite.R;
import com.solvanix.fancytext_lite.adapter.FancyTextListAdapter;
import com.solvanix.fancytext_lite.model.Model;
import com.solvanix.fancytext_lite.utils.AppUtil;

public class FancyTextListFragment extends Fragment implements TextWatcher,
		AdapterView.OnItemClickListener, FancyTextListAdapter.OnEmptyListener {

	private View mRootView;
	private TextView mEmptyTextView;
	private EditText mEditText;
	private ListView mListView;
	private Activity mActivity;
	private FancyTextListAdapter adapter;

	private ListType mListType;

	private int click_count = 0;

	public enum ListType {
		NORMAL, FAVOURITE, EDITABLE
	}

	/**
	 * The type is set as a plain field rather than a Bundle argument, so it exists only on the
	 * instance this factory returns.
	 */
	public static FancyTextListFragment getNewInstance(ListType listType) {
		FancyTextListFragment fancyTextListFragment = new FancyTextListFragment();
		fancyTextListFragment.mListType = listType;
		return fancyTextListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		// The list is chosen once at creation: FAVOURITE gets the favourite list, while NORMAL and
		// EDITABLE both get all tuples.
		adapter = new FancyTextListAdapter(mActivity,
				mListType == ListType.FAVOURITE ? Model.getInstance(
						getActivity()).getFavouriteList() : Model.getInstance(
						getActivity()).getFancyTextTuples(), mListType, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_home, null, false);
		mEditText = (EditText) mRootView.findViewById(R.id.editText);
		mListView = (ListView) mRootView.findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(adapter);
		mEditText.addTextChangedListener(this);

		mEmptyTextView = (TextView) mRootView.findViewById(android.R.id.empty);
		if (mListType == ListType.FAVOURITE) {
			mEmptyTextView.setText(R.string.empty_list_favourite);
		}
		// Sets the initial empty state. Afterwards only onEmpty changes it, and nothing in this
		// class hides it again.
		if (adapter.getCount() == 0) {
			mEmptyTextView.setVisibility(View.VISIBLE);
		} else {
			mEmptyTextView.setVisibility(View.GONE);
		}


		((MainActivity) mActivity).mAdmobHelper.bannerLoading(mRootView,
				R.id.adView);
		((MainActivity) mActivity).mAdmobHelper.interstitialLoading(mActivity,
				R.string.admob_interstitial_home_back);
		return mRootView;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence value, int start, int before,
			int count) {
		// Every keystroke sends the whole current text to the adapter and rebinds the visible
		// rows.
		adapter.setText(value.toString());
		adapter.notifyDataSetChanged();
	}

	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row root's tag is the adapter's ViewHolder, set when the row was inflated.
		FancyTextListAdapter.ViewHolder holder = (FancyTextListAdapter.ViewHolder) view.getTag();
		CharSequence text = holder.textView.getText();
		// Before Honeycomb only the text-based ClipboardManager exists. Newer versions use
		// ClipData, with the text as both label and content.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) mActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(text, text);
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(
				mActivity,
				"Text Copied to Clipboard. Paste this fancy text where you want to use.",
				Toast.LENGTH_SHORT).show();

		// click_count is checked before it is incremented, so the interstitial appears on the 4th,
		// 7th, 10th tap and so on. Those taps skip the play-count increment.
		if (click_count % 3 == 0 && click_count != 0) {
			((MainActivity) mActivity).mAdmobHelper.displayInterstitial();
			((MainActivity) mActivity).mAdmobHelper.interstitialLoading(
					mActivity, R.string.admob_interstitial_home_back);
		} else {
			AppUtil.incrementPlayCount(mActivity);
		}
		click_count++;
	}

	/**
	 * Called by the adapter when removing a favourite leaves the list empty.
	 */
	@Override
	public void onEmpty() {
		mEmptyTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Dialog texts offering the full version for a fancy text that is restricted in this build.
	 */
	public static class DialogDataTextRestrictedIMPL implements
			DialogDataUpgradeToFullVersion {

		@Override
		public String getTitle(Context c) {
			return "Restricted Feature";
		}

		@Override
		public String getMessage(Context c) {
			return "This fancy text is available in Pro version ! Please upgrade to Full version to access full featured app";
		}

		@Override
		public String getPositiveButtonText(Context c) {
			return "Upgrade To Pro";
		}

		@Override
		public String getNegativeButtonText(Context c) {
			return "May Be Later";
		}

	}

}
