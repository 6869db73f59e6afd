/*
 * Closes the activity when the score HUD's tap listener fires, behaving exactly like
 * CloseListener.
 */
package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class ExitListener implements GameEventListener {
	final GameBecaActivity activity;

	ExitListener(GameBecaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGameEvent() {
		this.activity.finish();
	}
}
