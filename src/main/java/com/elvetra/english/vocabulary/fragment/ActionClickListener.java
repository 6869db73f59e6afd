package com.elvetra.english.vocabulary.fragment;

import android.content.Context;
import android.view.View;

import com.elvetra.libs.prefs.AppPreferences;

/**
 * Click listener that starts the game flow of the word list once a language code has been set.
 */
class ActionClickListener implements View.OnClickListener {

    final WordListFragment fragment;

    ActionClickListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getActivity();
        // Clicks do nothing while the stored language code is an empty string.
        if (!AppPreferences.getCodeLanguage(context).equals("")) {
            fragment.startGame();
        }
    }
}
