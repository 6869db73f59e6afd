/*
 * Shows a word in a narrow dialog-like window, counts down, then records the user's voice into a
 * file named after the word. A 10-second RecordCountdownTimer lowers countdown every second and
 * messages the handler. RecordHandlerCallback then updates the label and calls startRecording when
 * the count reaches 0. The end of the timer or the done button finishes the activity. finish,
 * onBackPressed and onDestroy each release the recorder and cancel the timer.
 */
package com.elvetra.libs.speaking;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.elvetra.libs.speaking.storage.StorageDirs;
import com.elvetra.tienganhlopx.games.LayoutIds;
import com.elvetra.tienganhlopx.games.ViewIds;

import java.io.File;
import java.util.Locale;

public class RecordActivity extends Activity {
	/**
	 * Shared with the timer and the handler. It starts at 3, and the third tick brings it to 0 and
	 * starts recording. Negative values count the seconds spent recording.
	 */
	int countdown = 3;
	MediaRecorder recorder;
	TextView countdownView;
	String wordName;
	Handler handler = new Handler(new RecordHandlerCallback(this));
	CountDownTimer countdownTimer;

	/**
	 * Can be called more than once: it nulls the field, and release errors are ignored.
	 */
	private void releaseRecorder() {
		if (recorder != null) {
			try {
				recorder.release();
			} catch (Exception e) {
			}
			recorder = null;
		}
	}

	final void startRecording(String name) {
		// Turns the word into a file name: "Ice-Cream Cone" becomes "ice_cream_cone.mp3".
		// RecordPrefs applies the same normalization to its keys.
		name = name.trim().toLowerCase(Locale.getDefault());

		if (name.contains(" ")) {
			name = name.replace(" ", "_");
		}

		if (name.contains("-")) {
			name = name.replace("-", "_");
		}

		name += ".mp3";

		// A recorder left from an earlier call is reset and reused instead of being created again.
		if (recorder != null) {
			recorder.reset();
		} else {
			recorder = new MediaRecorder();
		}

		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

		File file = StorageDirs.getStorageFile(this, 1024L * 1024, ".tienganhlopx", "record", name, false);
		// With no storage file nothing is recorded. Failures in prepare or start are only printed.
		if (file != null) {
			recorder.setOutputFile(file.getAbsolutePath());
			try {
				recorder.prepare();
				recorder.start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_record);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The window takes 85% of the screen width, and its height wraps the content.
		getWindow().setLayout((int) (metrics.widthPixels * 0.85), LayoutParams.WRAP_CONTENT);

		countdownView = (TextView) findViewById(ViewIds.tvGo);
		wordName = getIntent().getStringExtra("wordName");
		((TextView) findViewById(ViewIds.tv_word)).setText(wordName);

		findViewById(ViewIds.btnDone).setOnClickListener(new RecordCloseListener(this));
		countdownTimer = new RecordCountdownTimer(this, 10000L, 1000L).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	private void cancelCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}

	@Override
	public void finish() {
		releaseRecorder();
		cancelCountdown();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		releaseRecorder();
		cancelCountdown();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		releaseRecorder();
		cancelCountdown();
		super.onDestroy();
	}
}
