/*
 * Timer task that clears the activity's timerStarted flag and sets pendingReset, running on the
 * Timer's thread.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import java.util.TimerTask;

class ResetStateTask extends TimerTask {
    final GameEchNgheTuVungActivity activity;
    
    ResetStateTask(GameEchNgheTuVungActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.timerStarted = false;
        activity.pendingReset = true;
    }
}
