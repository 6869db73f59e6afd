/*
 * Whenever the engine calls a(secondsElapsed), the base scene logic runs first and then the
 * activity's updateGame receives the same elapsed time.
 */
package com.elvetra.tienganhlopx.games.gameplay;

class GameScene extends org.andengine.c.c.e {
    final EchTuVungGameActivity activity;
     GameScene(EchTuVungGameActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        activity.updateGame(secondsElapsed);
    }
}
