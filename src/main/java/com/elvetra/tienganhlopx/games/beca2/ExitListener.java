/*
 * Closes the activity when the score HUD's tap event fires, going through the finish() that saves
 * the record and progress.
 */
package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class ExitListener implements GameEventListener {
    final GameBeca2Activity activity;

    ExitListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameEvent() {
        activity.finish();
    }
}
