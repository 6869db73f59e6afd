/*
 * Each tick lowers the activity's countdown and messages its handler to update the screen. When
 * the time runs out, the activity is finished.
 */
package com.elvetra.libs.speaking;

import android.os.CountDownTimer;

class RecordCountdownTimer extends CountDownTimer {
	final RecordActivity activity;

	 RecordCountdownTimer(RecordActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.finish();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.countdown--;
		activity.handler.sendEmptyMessage(0);

	}
}
