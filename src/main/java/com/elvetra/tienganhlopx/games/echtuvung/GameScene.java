/*
 * Scene whose a(pSecondsElapsed) override runs the parent's a, then passes the same elapsed
 * seconds to the activity's updateGame.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

class GameScene extends org.andengine.c.c.e {
    final GameEchTuVungActivity activity;

    GameScene(GameEchTuVungActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        activity.updateGame(pSecondsElapsed);
    }
}
