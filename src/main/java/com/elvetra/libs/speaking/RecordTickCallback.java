/*
 * Handler callback run once per countdown tick. The countdown lowers the word's max-attempts value
 * before each message, so that value works as a seconds-left counter. This callback shows the
 * count, and at zero it starts recording and schedules the finish message.
 */
package com.elvetra.libs.speaking;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Timer;

import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.question.Question;

 class RecordTickCallback implements Handler.Callback {
		 final SpeakingAdapter adapter;
		 private final Question word;
		 private final TextView tv_state;
		 private final ImageButton stop_record;
		private final Handler progressHandler;

		 RecordTickCallback(SpeakingAdapter speakingAdapter, Question word, TextView tv_state, ImageButton stop_record, Handler progressHandler) {
			 adapter = speakingAdapter;
			 this.word = word;
			 this.tv_state = tv_state;
			 this.stop_record = stop_record;
			this.progressHandler = progressHandler;
		 }

		 @Override
		 public boolean handleMessage(Message msg) {
			 // Example: a record click sets 3, and the ticks lower it to 2, 1 and 0, showing "2"
			 // and "1" and then the recording label with the stop button; later ticks go negative
			 // and keep the label.
			 if (word.getMaxAttempts() <= 0) {
				 tv_state.setText(adapter.activity.getString(StringIds.recording));
				 stop_record.setVisibility(View.VISIBLE);
				 stop_record.setClickable(true);
			 } else {
				 tv_state.setText(word.getMaxAttempts() + "");
			 }
			 // countdown reached zero: start recording and schedule the finish message
			 if (word.getMaxAttempts() == 0) {
				 adapter.startRecording(word.getText());
				 word.setAnswered(true);
				 adapter.delayTimer = new Timer();
				 // Example delays: 3000 ms for empty text, otherwise the word's delay plus 200 ms
				 // per space; the timer is stored on the adapter so StopRecordClick can cancel it.
				 adapter.delayTimer.schedule(new DelayedTickTask(this, progressHandler), adapter.getWaitDelay(word));
			 }
			 return false;
		 }

 }
