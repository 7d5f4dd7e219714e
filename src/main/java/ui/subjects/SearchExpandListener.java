/*
 * Passes a menu item's action-view expand and collapse events on to a two-argument function, with
 * the item and TRUE on expand or FALSE on collapse.
 */
package ui.subjects;

import android.view.MenuItem;

import app.ui.MenuActionHandler;

import hf.z_2;

import kotlin.jvm.functions.Function2;

public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
	/**
	 * Called as (item, expanded); the constructor only accepts a MenuActionHandler, so that
	 * handler must be a Function2.
	 */
	public final Function2 callback;

	public SearchExpandListener(MenuActionHandler callback) {
		this.callback = callback;
	}

	@Override
	public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
		z_2.p(menuItem, "item");
		callback.invoke(menuItem, Boolean.FALSE);
		// Returning true lets the collapse go ahead; both handlers notify first and then allow the
		// change.
		return true;
	}

	@Override
	public final boolean onMenuItemActionExpand(MenuItem menuItem) {
		z_2.p(menuItem, "item");
		callback.invoke(menuItem, Boolean.TRUE);
		return true;
	}
}
