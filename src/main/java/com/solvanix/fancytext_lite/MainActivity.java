/*
 * Builds a three-entry drawer menu and then shows the normal list. The home button toggles the
 * drawer between shown and gone. Picking a drawer entry puts a new list fragment of the matching
 * type into the content frame and then hides the drawer. Every swap goes through showList, which
 * creates a fresh fragment each time and never reuses one.
 */
package com.solvanix.fancytext_lite;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import admob.AdmobHelper;

import com.solvanix.fancytext_lite.fragment.FancyTextListFragment;
import com.solvanix.fancytext_lite.fragment.FancyTextListFragment.ListType;
import com.solvanix.fancytext_lite.ndrawer.MenuItemData;
import com.solvanix.fancytext_lite.ndrawer.MenuListAdapter;

import java.util.ArrayList;

/**
 * Shows one fancy text list in the content frame. The drawer is a side list that the action bar's
 * home button shows and hides; its entries swap the list shown.
 */
public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

	// Set before any fragment view is made: the list fragment loads its ads through it.
	public AdmobHelper mAdmobHelper = new AdmobHelper();
	private ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ArrayList<MenuItemData> menuItems = new ArrayList<MenuItemData>();
		menuItems.add(new MenuItemData(R.string.menu_home, R.id.menu_item_home,
				R.drawable.ic_menu_home));
		menuItems.add(new MenuItemData(R.string.menu_favourite, R.id.menu_item_favourite,
				R.drawable.ic_menu_favourite));
		// The third entry has no text or icon resource (0). Its tag matches neither branch in
		// onItemClick, so picking it changes no list and only hides the drawer.
		menuItems.add(new MenuItemData(0, R.id.menu_item_google_plus_one, 0));
		mDrawerList = (ListView) findViewById(R.id.drawer);
		mDrawerList.setAdapter(new MenuListAdapter(this, menuItems));
		mDrawerList.setOnItemClickListener(this);

		// getActionBar exists only from Honeycomb on. Older devices get no home-as-up arrow, so
		// the drawer toggle in onOptionsItemSelected cannot be reached from the action bar there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// This runs on every onCreate, including recreation from a saved state. Because showList
		// uses replace, any restored fragment in the frame gives way to a new normal list.
		showList(ListType.NORMAL);
	}

	private void showList(ListType listType) {
		// commit only schedules the transaction, so the new fragment's view exists after the main
		// looper runs it, not when showList returns.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, FancyTextListFragment.getNewInstance(listType))
				.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Anything that is not VISIBLE, INVISIBLE included, becomes VISIBLE.
			mDrawerList.setVisibility(mDrawerList.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int tag = ((MenuItemData) parent.getItemAtPosition(position)).tag;
		if (tag == R.id.menu_item_home) {
			showList(ListType.NORMAL);
		} else if (tag == R.id.menu_item_favourite) {
			showList(ListType.FAVOURITE);
		}
		// This happens for every entry, including the third one, which switches no list.
		mDrawerList.setVisibility(View.GONE);
	}
}
