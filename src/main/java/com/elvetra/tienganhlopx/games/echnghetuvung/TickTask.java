/*
 * Timer task that sends empty message 0 to the activity's handler, so the handling runs on the
 * handler's thread instead of the Timer's.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final GameEchNgheTuVungActivity activity;
    
    TickTask(GameEchNgheTuVungActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
