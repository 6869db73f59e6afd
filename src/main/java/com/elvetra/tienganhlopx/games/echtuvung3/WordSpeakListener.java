/*
 * Callback set on the hint panel: each time it is invoked, it plays the word sound for the current
 * lesson's text through the activity's sound manager.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import com.elvetra.tienganhlopx.games.echtuvung3.a.WordListener;

class WordSpeakListener implements WordListener
{
    final GameEchTuVung3Activity activity;
    
    WordSpeakListener(final GameEchTuVung3Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void invoke() {
        activity.soundPlayer.playWordSound(activity.currentLesson.getText());
    }
}
