/*
 * Toggles the row's menu from the plus button. It chooses open or close from the entry's flag,
 * which openMenu, closeMenu and bindData keep in step.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
    private final LessonItemView owner;

    MenuToggleListener(LessonItemView _this) {
        owner = _this;
    }

    @Override
    public void onClick(final View v) {
        if (!owner.entry.isMenuOpen()) {
            owner.openMenu();
        } else {
            owner.closeMenu();
        }
    }

}
