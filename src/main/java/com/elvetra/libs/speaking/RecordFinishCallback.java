/*
 * Handler callback that ends a recording once the delay timer fires. It puts the row back in its
 * recorded layout, releases the recorder, marks the word as recorded, and plays back the file just
 * written. RecordTickCallback schedules it through DelayedTickTask, which posts to the handler
 * that getView builds around this callback.
 */
package com.elvetra.libs.speaking;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.tienganhlopx.games.question.Question;

 class RecordFinishCallback implements Handler.Callback {
		 final SpeakingAdapter adapter;
	 	 private final Question word;
		 private final LinearLayout ln_recording;
		 private final View record_up;
		 private final ImageButton stop_record;
		 private final LinearLayout ln_record_under;
		 private final TextView tv_state;

		 RecordFinishCallback(SpeakingAdapter adapter, Question word, LinearLayout ln_recording, View record_up,
							  ImageButton stop_record, LinearLayout ln_record_under, TextView tv_state) {
			 this.adapter = adapter;
			 this.word = word;
			 this.ln_recording = ln_recording;
			 this.record_up = record_up;
			 this.stop_record = stop_record;
			 this.ln_record_under = ln_record_under;
			 this.tv_state = tv_state;
		 }


		 @Override
		 public boolean handleMessage(Message msg) {
			 // Clearing the answered flag matters because getView shows the recording panel for
			 // answered words; once cleared and marked recorded, a redrawn row shows the lower
			 // record bar.
			 word.setAnswered(false);
			 ln_recording.setVisibility(View.GONE);
			 record_up.setVisibility(View.GONE);
			 stop_record.setVisibility(View.INVISIBLE);
			 stop_record.setClickable(false);
			 ln_record_under.setVisibility(View.VISIBLE);
			 tv_state.setText("");

			 // The recorder must be released before playback; the saved flag then makes getView
			 // hide the upper record button, and playback finds the file through the same name
			 // rules as startRecording.
			 adapter.releaseRecorder();
			 RecordPrefs.saveRecorded(adapter.activity, word.getText(), true);
			 adapter.playRecordedAudio(word.getText());
			 return false;
		 }

 }
