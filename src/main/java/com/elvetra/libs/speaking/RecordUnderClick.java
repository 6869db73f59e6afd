/*
 * Click listener for the lower record control, shown once a word has a recording. It switches the
 * row to the recording panel and starts a countdown whose ticks reach RecordTickCallback through
 * the shared handler. Its steps match RecordUpClick, so re-recording follows the same countdown,
 * record and finish path.
 */
package com.elvetra.libs.speaking;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.tienganhlopx.games.question.Question;

  class RecordUnderClick implements View.OnClickListener {
  final SpeakingAdapter adapter;
  private final Question word;
  private final TextView tv_state;
  private final View record_up;
  private final LinearLayout ln_record_under;
  private final LinearLayout ln_recording;
  private final ImageButton stop_record;
  private final Handler handler;

  RecordUnderClick(SpeakingAdapter adapter, TextView tv_state, View record_up, LinearLayout ln_record_under, LinearLayout ln_recording, ImageButton stop_record, Question word, Handler handler) {
	  this.adapter = adapter;
	  this.tv_state = tv_state;
	  this.record_up = record_up;
	  this.ln_record_under = ln_record_under;
	  this.ln_recording = ln_recording;
	  this.stop_record = stop_record;
	  this.word = word;
	  this.handler = handler;
  }

  @Override
  public void onClick(View record_under) {
			  tv_state.setText("");
			  record_up.setVisibility(View.GONE);
			  ln_record_under.setVisibility(View.GONE);
			  ln_recording.setVisibility(View.VISIBLE);
			  stop_record.setVisibility(View.INVISIBLE);
			  stop_record.setClickable(true);

			  // The countdown is 10 s with 1 s ticks; because the first tick lowers 3 to 2,
			  // recording starts on the third tick and the rest only keeps the recording label.
			  int waitDelay = 10000;
			  word.setMaxAttempts(3);
			  // The adapter holds one countdown slot so StopRecordClick can cancel it, and a click
			  // in another row replaces the reference.
			  adapter.countdown = new RecordUnderCountdown(this, waitDelay, 1000, word, handler).start();
			  // Both counters rise on every press, before any recording is made.
			  word.setRightStreak(word.getRightStreak() + 1);
			  word.setCorrectCount(word.getCorrectCount() + 1);

  }
 }
