package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.TurnListener;

class TurnEventListener implements TurnListener {
    final GameBeca2Activity activity;

    TurnEventListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onWaterPrepare() {
        // The gauge stops when the 0.4 s water move begins.
        activity.gauge.moveToTarget();
    }

    @Override
    public void onNextWord() {
        activity.nextQuestion();
    }

    @Override
    public void onWaterUpdate() {
        // The water rises again only after a correct answer; after a wrong one it stays at its
        // level.
        if (activity.waterRising) {
            activity.waterLevel.moveToTarget();
            activity.gauge.setTarget(activity.waterLevel.getWaveRatio());
        }
    }

    @Override
    public void onWrongTurn() {
        // Water reaching the margin counts exactly like picking a wrong answer.
        activity.onWrongAnswer();
    }
}
