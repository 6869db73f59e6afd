/*
 * Plays the speaking icon animation and starts loading words with the game flag false, so the
 * result opens speaking practice. It then closes the menu.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

class SpeakingClickListener implements View.OnClickListener {
    private final LessonItemView owner;

    SpeakingClickListener(LessonItemView _this) {
        owner = _this;
    }

    @Override
    public void onClick(View v) {
        owner.animateSpeakingIcon();
        owner.setupHandler(false);
        owner.closeMenu();
    }
}
