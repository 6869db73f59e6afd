/*
 * Closes the activity when the choice panel's continue action fires, going through
 * GameBecaActivity.finish and its progress save.
 */
package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class CloseListener implements GameEventListener {
	final GameBecaActivity activity;

	CloseListener(GameBecaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGameEvent() {
		this.activity.finish();
	}
}
