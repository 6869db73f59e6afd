/*
 * Slides the owner's row back closed when the layout beneath it is clicked.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

class MenuCloseListener implements View.OnClickListener {
	final LessonItemView owner;

	MenuCloseListener(LessonItemView _this) {
		owner = _this;
	}

	@Override
	public void onClick(View v) {
		owner.closeMenu();
	}

}
