/*
 * Unpauses the game, which shows the result menu, when onWrongAnswer's delayed message arrives. It
 * returns false, so the Handler's own handleMessage also runs.
 */
package com.elvetra.tienganhlopx.games.beca2;

import android.os.Handler;
import android.os.Message;

class DelayedResetCallback implements Handler.Callback {
    final GameBeca2Activity activity;

    DelayedResetCallback(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        activity.setPaused(false);
        return false;
    }
}
