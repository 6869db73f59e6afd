/*
 * Timer task that sets the activity's volatile timerElapsed flag when its delay runs out, so a
 * later game update loads the next phrase.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

import java.util.TimerTask;

class DelayTask extends TimerTask {
    final GameEchTuVungActivity activity;

    DelayTask(GameEchTuVungActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerElapsed = true;
    }
}
