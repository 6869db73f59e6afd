/*
 * Closes the item's slide-out menu when the layer under the menu is clicked; closeMenu does
 * nothing if the menu is already closed.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

/**
 * close menu circle
 */
class MenuToggleListener2 implements View.OnClickListener {

	final WordItemView item;

	MenuToggleListener2(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		item.closeMenu();
	}
}
