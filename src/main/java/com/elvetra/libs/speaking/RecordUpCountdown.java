/*
 * Countdown timer that, on each tick, lowers the word's max-attempts value by one and posts an
 * empty message to the tick handler; onFinish does nothing, so the finish comes from the delay
 * timer.
 */
package com.elvetra.libs.speaking;

import android.os.CountDownTimer;
import android.os.Handler;

import com.elvetra.tienganhlopx.games.question.Question;

 class RecordUpCountdown extends CountDownTimer {
  final RecordUpClick owner;
		 private final Question word;
		 private final Handler handler;

		 RecordUpCountdown(RecordUpClick recordUpClick, long millisInFuture, long countDownInterval,
						   Question word, Handler handler) {
			 super(millisInFuture, countDownInterval);
			 this.owner = recordUpClick;
			 this.word = word;
			 this.handler = handler;
		 }

		 @Override
		 public void onFinish() {

		 }

		 @Override
		 public void onTick(long millisUntilFinished) {
			 word.setMaxAttempts(word.getMaxAttempts() - 1);
			 handler.sendEmptyMessage(0);
		 }

 }
