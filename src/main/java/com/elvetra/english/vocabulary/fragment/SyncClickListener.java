package com.elvetra.english.vocabulary.fragment;

import android.view.View;

import com.elvetra.libs.prefs.AppPreferences;

/**
 * Click listener that starts the game flow once a language code has been set.
 */
class SyncClickListener implements View.OnClickListener {

    final LessonDetailFragment fragment;

    SyncClickListener(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the stored language code is an empty string.
        if (!AppPreferences.getCodeLanguage(fragment.getActivity()).equals("")) {
            fragment.startGame(true);
        }
    }
}
