/*
 * Handles a tap on a row's speaking button: it animates the icon and fetches the lesson's words
 * for the speaking screen.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elvetra.english.vocabulary.data.TopicItem;

class SpeakingClickListener implements View.OnClickListener {
    private final ImageView icon;
    private final TopicItem lesson;
    final HomeAdapter owner;

    SpeakingClickListener(HomeAdapter owner, ImageView icon, TopicItem lesson) {
        this.owner = owner;
        this.icon = icon;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View arg0) {
        owner.animateSpeakingIcon(icon);
        // false makes WebserviceResultCallback open the speaking screen instead of the game home.
        owner.loadLesson(lesson, false);

    }

}
