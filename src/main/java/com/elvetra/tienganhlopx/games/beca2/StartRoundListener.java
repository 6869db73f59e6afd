/*
 * Runs when the start sequence finishes: it marks the round as running, attaches the choices and
 * starts the first rise. The rise's onNextWord then loads the first word, because turnPending
 * starts as true.
 */
package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

class StartRoundListener implements StartListener {
    final GameBeca2Activity activity;

    StartRoundListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.roundStarted = true;
        activity.choicePanel.attachToScene();
        activity.waterLevel.moveToTarget();
        activity.gauge.setFallSpeed(activity.waterLevel.getWaveRatio());
    }
}
