/*
 * Scene whose per-frame callback runs the base scene's own handling first and then drives the game
 * through updateGame with the elapsed seconds.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

class GameUpdateScene extends org.andengine.c.c.e {
    final GameEchTuVung3Activity activity;

    GameUpdateScene(final GameEchTuVung3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);

        this.activity.updateGame(pSecondsElapsed);
    }
}
