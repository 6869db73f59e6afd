/*
 * Overrides a(float) to run the superclass step first and then pass the same elapsed seconds to
 * activity.updateGame.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

class UpdateTimerHandler extends org.andengine.c.c.e {
    final GameEchNgheTuVungActivity activity;
    
    UpdateTimerHandler(GameEchNgheTuVungActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        activity.updateGame(pSecondsElapsed);
    }
}
