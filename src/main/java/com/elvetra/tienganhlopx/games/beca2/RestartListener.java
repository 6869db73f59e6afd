/*
 * Replay handler: marks the round as running so GameScene advances the gauge again, then resets
 * lives, score and HUD through restartGame.
 */
package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class RestartListener implements GameEventListener {
    final GameBeca2Activity activity;

    RestartListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameEvent() {
        activity.roundStarted = true;
        activity.restartGame();
    }
}
