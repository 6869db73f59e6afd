/*
 * Timer task scheduled 1500 ms after a word is completed; it only sets the activity's volatile
 * inputLocked flag, which the next frame acts on.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import java.util.TimerTask;

class ResetTurnTask extends TimerTask
{
    final GameEchTuVung3Activity activity;
    
    ResetTurnTask(final GameEchTuVung3Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.inputLocked = true;
    }
}
