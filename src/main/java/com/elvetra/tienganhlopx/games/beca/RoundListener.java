/*
 * Forwards the answer panel's right and wrong callbacks to the activity, which updates score,
 * lives, sounds and the water level.
 */
package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.AnswerListener;

class RoundListener implements AnswerListener {
	final GameBecaActivity activity;

	RoundListener(GameBecaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWrongAnswer() {
		this.activity.onWrongAnswer();
	}

	@Override
	public void onCorrectAnswer() {
		this.activity.onCorrectAnswer();
	}
}
