/*
 * Per-frame scene update that advances the cursor only while roundActive is set, then always runs
 * the base update.
 */
package com.elvetra.tienganhlopx.games.beca;

class GameScene extends org.andengine.c.c.e {
	final GameBecaActivity activity;

	GameScene(GameBecaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(float pSecondsElapsed) {
		if (this.activity.roundActive) {
            this.activity.setCursorSpeed(pSecondsElapsed);
		}
		super.a(pSecondsElapsed);
	}
}
