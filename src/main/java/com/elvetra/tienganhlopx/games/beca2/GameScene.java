/*
 * Scene whose a(elapsed) advances the gauge by the elapsed seconds while roundStarted is true,
 * then runs the scene's own a.
 */
package com.elvetra.tienganhlopx.games.beca2;

class GameScene extends org.andengine.c.c.e {
    final GameBeca2Activity activity;

    GameScene(GameBeca2Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(final float pSecondsElapsed) {
        if (activity.roundStarted) {
            activity.setGaugeProgress(pSecondsElapsed);
        }
        super.a(pSecondsElapsed);
    }
}
