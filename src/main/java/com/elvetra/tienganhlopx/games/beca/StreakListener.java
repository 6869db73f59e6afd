/*
 * Starts play when the life bar's sprite sequence finishes: activates the round, attaches answer
 * items, moves the water and syncs the cursor's fall speed to the wave.
 */
package com.elvetra.tienganhlopx.games.beca;

import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

class StreakListener implements StartListener {
	final GameBecaActivity activity;

	StreakListener(GameBecaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		this.activity.roundActive = true;
		this.activity.questionBoard.attachItems();
		this.activity.waterLevel.moveToTarget();
		this.activity.cursor
				.setFallSpeed(this.activity.waterLevel.getWaveRatio());
	}
}
