/*
 * Builds navigation drawer rows from MenuItemData. The row tagged with the plus-one id gets its
 * own newly inflated layout, with an initialized plus-one button whose clicks go to analytics.
 * Every other row uses the title-and-icon layout, recycled through a ViewHolderMenu stored in the
 * view's tag.
 */
package com.solvanix.fancytext_lite.ndrawer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvanix.android.market.AppHelperAndroid;
import com.solvanix.fancytext_lite.R;
import com.solvanix.fancytext_lite.utils.GAHelper;
import com.google.android.gms.plus.PlusOneButton;

import java.util.ArrayList;

public class MenuListAdapter extends ArrayAdapter<MenuItemData> {

	public MenuListAdapter(Context context, ArrayList<MenuItemData> menuItems) {
		super(context, 0, menuItems);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an item's id changes if items are inserted or removed before
		// it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get the data item for this position
		MenuItemData menuItemData = getItem(position);

		// The plus-one row is never recycled: convertView is ignored and a new layout is inflated,
		// so the button is initialized on every bind.
		if (menuItemData.tag == R.id.menu_item_google_plus_one) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.google_plus_one, parent, false);
			PlusOneButton plusOneButton = (PlusOneButton) convertView
					.findViewById(R.id.plus_one_button);
			plusOneButton
					.setOnPlusOneClickListener(new PlusOneButton.OnPlusOneClickListener() {
						@Override
						public void onPlusOneClick(Intent intent) {
							GAHelper.sendView(getContext(), R.string.ga_plus_one_button);
						}
					});
			String plusOneUrl = AppHelperAndroid.getInstance(
					getContext()).getPlusOneButtonUrl(getContext());
			plusOneButton.initialize(plusOneUrl, 1111);

			return convertView;
		}

		ViewHolderMenu holder = null;

		// A recycled view may be a former plus-one row, which lacks the title and icon views and
		// has no ViewHolderMenu, so it is replaced just as if no view had been passed.
		if (convertView == null
				|| convertView.findViewById(R.id.plus_one_button) != null) {
			// There is no view at this position, we create a new one.
			// In this case by inflating an xml layout
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.drawer_list_item, parent, false);

			// Now we can fill the layout with the right values
			TextView tv = (TextView) convertView.findViewById(R.id.title);
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.icon);

			holder = new ViewHolderMenu(tv, imageView);
			convertView.setTag(holder);
		}

		// Only reached for a recycled standard row; a freshly inflated row already set holder
		// above.
		if (holder == null) {
			holder = (ViewHolderMenu) convertView.getTag();
		}

		// Populate the text
		holder.icon.setImageResource(menuItemData.iconResId);
		holder.title.setText(menuItemData.titleResID);

		return convertView;
	}

	public static class ViewHolderMenu {
		public TextView title;
		public ImageView icon;

		public ViewHolderMenu(TextView title, ImageView icon) {
			super();
			this.title = title;
			this.icon = icon;
		}

	}
}
