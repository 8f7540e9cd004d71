/*
 * Data for one drawer row: title and icon resources, and a tag the adapter checks to choose a
 * layout.
 */
package com.solvanix.fancytext_lite.ndrawer;

public class MenuItemData {

	public int titleResID;
	public int tag;
	public int iconResId;

	public MenuItemData(int titleResID, int tag, int iconResId) {
		super();
		this.titleResID = titleResID;
		this.tag = tag;
		this.iconResId = iconResId;
	}
}
