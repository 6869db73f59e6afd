/*
 * Handles a tap on a row's play-game button. It animates the icon, then loads the lesson's words
 * for the game, first asking the user for a language if none is saved. If the dialog is needed,
 * the load is deferred to DictionaryResultListener.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.translate.PopupDictionaryActivity;

class PlayGameClickListener implements View.OnClickListener {
    private final ImageView icon;
    private final TopicItem lesson;
    final HomeAdapter owner;

    PlayGameClickListener(HomeAdapter owner, ImageView icon, TopicItem lesson) {
        this.owner = owner;
        this.icon = icon;
        this.lesson = lesson;
    }


    @Override
    public void onClick(View arg0) {
        owner.animatePlayGameIcon(icon);
        // An empty saved language code means none has been chosen yet, so the dialog is shown
        // instead of loading.
        if (AppPreferences.getCodeLanguage(owner.context).equals("")) {
            PopupDictionaryActivity.showLanguageDialog(owner.context,
                    new DictionaryResultListener(this, lesson), true, true);
        } else {

            // true routes the fetched words to startGameHome instead of the speaking screen.
            owner.loadLesson(lesson, true);

        }

    }

}
