package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.TurnListener;

class GameLoopListener implements TurnListener {
	final GameBecaActivity activity;

	GameLoopListener(GameBecaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onWaterPrepare() {
		this.activity.cursor.moveToTarget();
	}

	@Override
	public void onNextWord() {
		this.activity.nextQuestion();
	}

	/**
	 * The water level and cursor move only while answers are enabled. After a wrong answer they stay put
	 * until a correct one.
	 */
	@Override
	public void onWaterUpdate() {
		if (this.activity.answerEnabled) {
			this.activity.waterLevel.moveToTarget();
			this.activity.cursor.setFallSpeed(this.activity.waterLevel
					.getWaveRatio());
		}
	}

	/**
	 * A wrong turn reported by the water level is handled exactly like a wrong answer and costs a life.
	 */
	@Override
	public void onWrongTurn() {
		this.activity.onWrongAnswer();
	}
}
