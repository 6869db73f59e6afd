/*
 * Countdown timer that, on each tick, lowers the word's max-attempts value by one and posts an
 * empty message so RecordTickCallback updates the row; onFinish does nothing, because the finish
 * comes from the separate delay timer.
 */
package com.elvetra.libs.speaking;

import android.os.CountDownTimer;
import android.os.Handler;

import com.elvetra.tienganhlopx.games.question.Question;

 class RecordUnderCountdown extends CountDownTimer {
		 final RecordUnderClick startClick;
		 private final Question word;
		private final Handler handler;

		 RecordUnderCountdown(RecordUnderClick recordUnderClick, long millisInFuture, long countDownInterval, Question word, Handler handler) {
			 super(millisInFuture, countDownInterval);
			 this.startClick = recordUnderClick;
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
