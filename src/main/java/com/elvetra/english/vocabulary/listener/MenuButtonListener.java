package com.elvetra.english.vocabulary.listener;

import android.view.View;

/**
 * open menu circle, or close it if it is open
 */
class MenuButtonListener implements View.OnClickListener {

	final WordItemView item;

	MenuButtonListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(final View v) {
		// The entry's learned flag serves as the menu-open state here.
		if (!item.entry.isLearned())
			item.openMenu();
		else
			item.closeMenu();
	}
}
