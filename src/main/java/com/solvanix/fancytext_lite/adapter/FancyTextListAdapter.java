/*
 * Renders a list of FancyTextTuple rows, each showing the current input text converted by that
 * tuple, with share and favourite buttons. The fragment pushes typed text in through setText
 * followed by notifyDataSetChanged; until then rows render the app name. Button clicks come back
 * to onClick with the row position read from the button's tag. Positions 5 and above only open a
 * restriction dialog. Lower positions log an analytics event, toggle the favourite or share the
 * row text, then bump the play count. Favourite changes are written to Model, and in the favourite
 * list the row is removed, with OnEmptyListener told when none remain.
 */
package com.solvanix.fancytext_lite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvanix.android.market.AppHelperAndroid;
import com.solvanix.android.market.DialogDataUpgradeToFullVersion;
import com.solvanix.fancytext_lite.R;
import com.solvanix.fancytext_lite.fragment.FancyTextListFragment;
import com.solvanix.fancytext_lite.model.FancyTextTuple;
import com.solvanix.fancytext_lite.model.Model;
import com.solvanix.fancytext_lite.utils.AndroidUtil;
import com.solvanix.fancytext_lite.utils.AppUtil;
import com.solvanix.fancytext_lite.utils.GAHelper;

import java.util.ArrayList;

public class FancyTextListAdapter extends ArrayAdapter<FancyTextTuple>
		implements View.OnClickListener {

	/**
	 * Placeholder until the constructor replaces it with the app name. setText later overrides it
	 * with the user's input.
	 */
	private String text = "";
	private Activity mActivity;
	private FancyTextListFragment.ListType mListType;
	private OnEmptyListener mEmptyListener;

	public FancyTextListAdapter(Activity activity,
			ArrayList<FancyTextTuple> objects,
			FancyTextListFragment.ListType listType,
			OnEmptyListener emptyListener) {
		super(activity, 0, objects);
		mActivity = activity;
		mListType = listType;
		mEmptyListener = emptyListener;
		text = activity.getString(R.string.app_name);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.fragment_home_list_item, null, false);
			holder = new ViewHolder((TextView) convertView
					.findViewById(R.id.text), convertView
					.findViewById(R.id.share), convertView
					.findViewById(R.id.favourite));
			convertView.setTag(holder);
		}
		// A null holder here means convertView was recycled, so the holder stored in its tag at
		// inflation is reused.
		if (holder == null) {
			holder = (ViewHolder) convertView.getTag();
		}

		// Re-tagged on every bind, because a recycled button would otherwise still carry the
		// position of the row it showed before.
		holder.shareView.setTag(position);
		holder.shareView.setOnClickListener(this);
		holder.favouriteView.setTag(position);
		holder.favouriteView.setOnClickListener(this);

		FancyTextTuple item = getItem(position);
		holder.favouriteView.setSelected(item.isFavourite());
		holder.textView.setText(item.getFancyText(text));
		return convertView;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void onClick(View view) {
		AppHelperAndroid appHelper = AppHelperAndroid.getInstance(mActivity);
		Object tag = view.getTag();
		// A missing or non-Integer tag leaves -10, which is below 5 and so takes the unrestricted
		// branch.
		int position = -10;
		if (tag != null && tag instanceof Integer) {
			position = (Integer) tag;
		}
		// For example, tapping the sixth row (position 5) only shows the restriction dialog: no
		// analytics event, no action and no play-count increment.
		if (position >= 5) {
			appHelper.showFeatureRestrictedDialog(mActivity);
		} else {
			switch (view.getId()) {
			case R.id.favourite:
				GAHelper.sendEvent(mActivity, mActivity
						.getString(R.string.gaa_favourite), position + "");
				onFavouriteClick(position);
				break;
			case R.id.share:
				GAHelper.sendEvent(mActivity, mActivity
						.getString(R.string.gaa_share), position + "");
				// The holder is tagged on the row root, so this relies on the share button being a
				// direct child of that root.
				ViewHolder holder = (ViewHolder) ((View) view.getParent())
						.getTag();
				CharSequence data = holder.textView.getText();
				onShareClick(position, data);
				break;
			}
			// Runs after any click below position 5, whichever branch of the switch matched.
			AppUtil.incrementPlayCount(mActivity);

		}
	}

	private void onFavouriteClick(int position) {
		AppHelperAndroid appHelper = AppHelperAndroid.getInstance(mActivity);
		// Demo builds never change favourites. They show the upgrade dialog instead.
		if (appHelper.getAppInfo().isDemo(mActivity)) {
			appHelper.showUpgradeToFullVersionDialog(mActivity,
					new DialogDataFavFeatureRestrictedIMPL());
		} else {
			FancyTextTuple item = getItem(position);
			// isFav ends up as the inverse of the item's current flag.
			boolean isFav = false;
			if (!item.isFavourite()) {
				isFav = true;
			}
			item.setFavourite(isFav);
			// In the favourite list, any tap unfavourites the item: the row is removed and the
			// value written to Model is forced to false.
			if (mListType == FancyTextListFragment.ListType.FAVOURITE) {
				remove(item);
				isFav = false;
			}
			Model.getInstance(getContext()).setFavorite(position, isFav);
			Model.commit(getContext());
			notifyDataSetChanged();
			// For example, removing the last favourite leaves a count of 0, so the fragment is
			// told to show its empty message.
			if (getCount() == 0 && mEmptyListener != null) {
				mEmptyListener.onEmpty();
			}

		}

	}

	private void onShareClick(int position, CharSequence data) {
		AndroidUtil.shareIntent(getContext(), data);
	}

	public static class ViewHolder {
		public TextView textView;
		public View shareView;
		public View favouriteView;

		public ViewHolder(TextView textView, View shareView, View favouriteView) {
			this.textView = textView;
			this.shareView = shareView;
			this.favouriteView = favouriteView;
		}
	}

	public interface OnEmptyListener {
		public void onEmpty();
	}

	/**
	 * Dialog texts shown when a demo build taps the favourite button.
	 */
	private class DialogDataFavFeatureRestrictedIMPL implements
			DialogDataUpgradeToFullVersion {

		@Override
		public String getTitle(Context c) {
			return "Restricted Feature";
		}

		@Override
		public String getMessage(Context c) {
			return "You can set favourite for this text type in Pro version ! Please upgrade to Full version to access full featured app";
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
