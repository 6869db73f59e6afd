/*
 * Click listener for the stop button during a recording. It cancels the delay timer and the
 * countdown, resets the word's counter and answered flag, and returns the row to its recorded
 * layout. It then releases the recorder and marks the word recorded; unlike RecordFinishCallback,
 * it does not play the recording back.
 */
package com.elvetra.libs.speaking;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.tienganhlopx.games.question.Question;

  class StopRecordClick implements View.OnClickListener {
  final SpeakingAdapter adapter;
  private final Question word;
  private final TextView tv_state;
  private final LinearLayout ln_recording;
  private final View record_up;
  private final LinearLayout ln_record_under;
  private final ImageButton stop_record;

  StopRecordClick(SpeakingAdapter adapter, Question q, TextView tv_state, LinearLayout ln_recording, View record_up, LinearLayout ln_record_under, ImageButton stop_record) {
	  this.adapter = adapter;
	  this.word = q;
	  this.tv_state = tv_state;
	  this.ln_recording = ln_recording;
	  this.record_up = record_up;
	  this.ln_record_under = ln_record_under;
	  this.stop_record = stop_record;
  }

  @Override
  public void onClick(View v) {
	  // Both timers are cancelled first, so no new tick or finish message is scheduled after the
	  // row is reset.
	  if (adapter.delayTimer != null) {
		  adapter.delayTimer.cancel();
	  }
	  if (adapter.countdown != null) {
		  adapter.countdown.cancel();
	  }
	  word.setAnswered(false);
	  // Restoring 3 matches the starting value that the record clicks set before a countdown
	  // begins.
	  word.setMaxAttempts(3);
	  tv_state.setText("");
	  ln_recording.setVisibility(View.GONE);
	  record_up.setVisibility(View.GONE);
	  ln_record_under.setVisibility(View.VISIBLE);
	  stop_record.setVisibility(View.INVISIBLE);
	  stop_record.setClickable(false);
	  adapter.releaseRecorder();
	  // Marking the word recorded makes getView show the lower record bar instead of the upper
	  // button when the row is redrawn.
	  RecordPrefs.saveRecorded(adapter.activity, word.getText(), true);
  }
 }
