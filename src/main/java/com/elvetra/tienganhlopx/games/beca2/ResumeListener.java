package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class ResumeListener implements GameEventListener {
    final GameBeca2Activity activity;

    ResumeListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameEvent() {
        // Acts only while not paused. It then pauses, makes the choices selectable and restarts
        // the rise with a fresh gauge target, leaving the gauge stopped.
        if (!activity.paused) {
            activity.turnPending = true;
            activity.setPaused(true);
            activity.choicePanel.setChoicesSelectable(true);
            activity.waterLevel.moveToTarget();
            activity.gauge.setTarget(activity.waterLevel.getWaveRatio());
            activity.gauge.setPaused(false);
        }
    }
}
