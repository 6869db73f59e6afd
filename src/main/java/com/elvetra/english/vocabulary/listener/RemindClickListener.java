/*
 * Plays the remind icon's animation, then asks for confirmation; nothing is sent until the
 * dialog's OK button is pressed.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

class RemindClickListener implements View.OnClickListener {
    private final LessonItemView owner;

    RemindClickListener(LessonItemView _this) {
        owner = _this;
    }

    @Override
    public void onClick(View v) {
        owner.animateRemindIcon();
        owner.showRemindDialog();
    }
}
