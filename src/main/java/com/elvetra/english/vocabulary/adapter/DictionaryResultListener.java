/*
 * Callback passed to the language-choice dialog by PlayGameClickListener. When it fires, it
 * reaches HomeAdapter through the play listener's owner and loads the lesson's words for the game.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;

import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.libs.prefs.AppPreferences;

class DictionaryResultListener implements View.OnClickListener {
    private final TopicItem lesson;
    final PlayGameClickListener owner;

    DictionaryResultListener(PlayGameClickListener owner, TopicItem lesson) {
        this.owner = owner;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view) {
        // Loads only if a language code has been saved by now; with an empty code the click does
        // nothing.
        if (!AppPreferences.getCodeLanguage(owner.owner.context).equals("")) {
            owner.owner.loadLesson(lesson, true);
        }
    }
}
