/*
 * Timer task that sets waitingForSound only when isNewGame is true, then calls pause on the
 * activity's mediaPlayer if it is not null.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import java.util.TimerTask;

class PauseTask extends TimerTask {
    final EchTuVungGameActivity activity;

    PauseTask(EchTuVungGameActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        if (activity.isNewGame)
            activity.waitingForSound = true;
        if (activity.mediaPlayer != null) activity.mediaPlayer.pause();

    }

}
