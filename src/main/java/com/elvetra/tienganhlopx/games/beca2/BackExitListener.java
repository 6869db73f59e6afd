/*
 * Closes the activity when the result panel's continue event fires; the activity's finish() then
 * saves the record unless in test mode.
 */
package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class BackExitListener implements GameEventListener {
    final GameBeca2Activity activity;

    BackExitListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameEvent() {
        activity.finish();
    }
}
