/*
 * Replay action: marks the round active, enabling per-frame cursor updates, then resets state and
 * starts a new round.
 */
package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class StartRoundListener implements GameEventListener {
	final GameBecaActivity activity;

	StartRoundListener(GameBecaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGameEvent() {
		this.activity.roundActive = true;
		this.activity.startNewRound();
	}
}
