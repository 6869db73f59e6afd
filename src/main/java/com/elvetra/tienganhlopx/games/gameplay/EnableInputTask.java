/*
 * Timer task whose run sets the activity's waitingForSound to true and its finishedWords to false,
 * and touches nothing else.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import java.util.TimerTask;

class EnableInputTask extends TimerTask {
    final EchTuVungGameActivity activity;

    EnableInputTask(EchTuVungGameActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.waitingForSound = true;
        activity.finishedWords = false;

    }

}
