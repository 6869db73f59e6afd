/*
 * Timer task that calls loadNextWords(true), then populateWords, then clears waitingForSound, in
 * that order, on the timer's thread.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import java.util.TimerTask;

class ResumeTask extends TimerTask {
    final EchTuVungGameActivity activity;

    ResumeTask(EchTuVungGameActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.loadNextWords(true);
        activity.populateWords();
        activity.waitingForSound = false;
    }

}
