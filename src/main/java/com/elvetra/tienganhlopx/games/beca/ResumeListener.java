package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

class ResumeListener implements GameEventListener {
	final GameBecaActivity activity;

	ResumeListener(GameBecaActivity activity) {
		this.activity = activity;
	}

	/**
	 * Acts only while the game is not running, so a tap during play does nothing. Before resuming,
	 * it requests a fresh question and realigns the cursor to the water level.
	 */
	@Override
	public void onGameEvent() {
		if (!this.activity.running) {
			this.activity.needNewQuestion = true;

			this.activity.questionBoard.setItemsVisible(true);
			this.activity.waterLevel.moveToTarget();
			this.activity.cursor.setFallSpeed(this.activity.waterLevel
					.getWaveRatio());

			this.activity.cursor.setPaused(false);

			this.activity.setGamePlaying(true);
		}
	}
}
