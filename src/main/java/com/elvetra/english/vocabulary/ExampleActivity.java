/*
 * Dialog-style screen that shows an English example and, for Vietnamese users, its translation. It
 * requests example audio through a background WebserviceTask whose result comes back through a
 * Handler, and it creates a TextToSpeech engine for speak. onDestroy frees both the player and the
 * engine.
 */
package com.elvetra.english.vocabulary;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.LevelInfo;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.prefs.AppPreferences;

import java.net.HttpURLConnection;
import java.util.Locale;

public class ExampleActivity extends Activity {

	TextView englishView;
	TextView vietView;

	public static String ENGLISH_KEY = "PARAM_ENGLISH";
	public static String VIET_KEY = "PARAM_VIET";
	public static String MP3_KEY = "PARAM_MP3";
	public static String ID_KEY = "PARAM_ID";
	public static String MP3_EXAMPLE_KEY = "PARAM_MP3_EXAMPLE";

	// MP3 Loading

	MediaPlayer player;

	String mp3Path;

	// Controlls
	PackageManager packageManager;
	TextToSpeech tts;

	// Params
	String englishText = "";
	String vietText = "";

	String mp3Url = "";
	String exampleUrl = "";
	/**
	 * Stays -1 when the intent has no id, which closes the screen at once.
	 */
	int wordId = 0;
	int dataType = 13;

	boolean requestSucceeded = false;
	boolean ttsReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_example);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Get Params
		englishText = getIntent().getStringExtra(ENGLISH_KEY);
		vietText = getIntent().getStringExtra(VIET_KEY);
		mp3Url = getIntent().getStringExtra(MP3_KEY);
		wordId = getIntent().getIntExtra(ID_KEY, -1);
		exampleUrl = getIntent().getStringExtra(MP3_EXAMPLE_KEY);
		// Spaces are encoded for the URL, so "a b.mp3" becomes "a%20b.mp3". The MP3_EXAMPLE_KEY
		// extra must be present, or replace throws a NullPointerException.
		exampleUrl = exampleUrl.replace(" ", "%20");

		if (wordId == -1) {
			finish();
			return;
		}
		this.setFinishOnTouchOutside(false);

		englishView = (TextView) findViewById(R.id.example_en);
		englishView.setOnTouchListener(new ExampleTouchListener(this));

		vietView = (TextView) findViewById(R.id.example_vi);

		((Button) findViewById(R.id.btnSound)).setVisibility(View.INVISIBLE);
		fetchExample(dataType);

		// Bind Events
		findViewById(R.id.btnClose).setOnClickListener(new ExampleCloseListener(this));
		findViewById(R.id.btnSound).setOnClickListener(new PlaySoundListener(this));

		showExample();

		initTts();
	}

	private void initTts() {
		try {
			tts = new TextToSpeech(this, new TtsInitListener(this));
		} catch (Exception ex) {
			Log.e("TTS", "initializeTTS : " + ex.toString());
		}
	}

	private void showExample() {
		englishView.setText(Html.fromHtml(englishText));

		// The Vietnamese line is only filled in when the stored language code is "vi"; otherwise
		// the view keeps its layout text.
		if (AppPreferences.getCodeLanguage(this).equals("vi")) {
			vietView.setText(vietText);
		}
	}

	final void setRequestStatus(int statusCode) {
		// Only status 200 counts as success; a redirect or a 204 leaves requestSucceeded false.
		requestSucceeded = statusCode == HttpURLConnection.HTTP_OK;
	}

	/**
	 * Sends message id 11 with a LevelInfo holding dataType and exampleUrl. The Handler is created
	 * on the main thread, so SoundResultCallback runs there. THREAD_POOL_EXECUTOR lets the task
	 * run in parallel with other AsyncTasks instead of queuing serially.
	 */
	protected void fetchExample(int dataType) {
		WebserviceMess provider = new WebserviceMess();
		provider.setMessId(11);
		LevelInfo info = new LevelInfo();
		info.setLevel(dataType);
		info.setLabel(exampleUrl);
		provider.setData(info);

		Handler handler = new Handler(new SoundResultCallback(this));
		WebserviceTask task = new WebserviceTask(this, handler, provider);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	void speak(String text) {
		// ttsReady starts false and is package-visible, so speak does nothing until another class
		// sets it.
		if (!ttsReady || tts == null) {
			return;
		} else {
			try {
				if (tts.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE) {
					this.tts.setLanguage(Locale.US);
				}
				// QUEUE_FLUSH drops any utterance still pending, so repeated taps restart speech.
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			} catch (Exception e) {
				Log.e("TTS", "speakUSLocale : " + e.toString());
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (player != null) {
			try {
				player.release();
			} catch (Exception e) {
			}
			player = null;
		}

		if (tts != null) {
			try {
				tts.shutdown();
			} catch (Exception e) {
			}
			tts = null;
		}
		super.onDestroy();
	}

}
