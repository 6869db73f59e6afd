/*
 * Handles the delayed message posted after a wrong answer by stopping play; returning false lets
 * the Handler process it too.
 */
package com.elvetra.tienganhlopx.games.beca;

import android.os.Handler;
import android.os.Message;

class HandlerCallback implements Handler.Callback {
	final GameBecaActivity activity;

	HandlerCallback(GameBecaActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		this.activity.setGamePlaying(false);
		return false;
	}
}
