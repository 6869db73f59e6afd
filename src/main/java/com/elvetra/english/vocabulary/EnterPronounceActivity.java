/*
 * Phonetic keyboard screen that edits the pronunciation of a WordDetail from the intent. onCreate
 * binds views and then runs setupHeader, populateWordAndKeys and setupListeners in that order,
 * because the listeners use the key grid and adapter built in the second step. Key audio is played
 * from app assets through one reused MediaPlayer, which finish releases.
 */
package com.elvetra.english.vocabulary;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.adapter.KeyAdapter;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.util.AppHelper;

public class EnterPronounceActivity extends Activity {

	ImageView backButton;
	TextView titleView;
	TextView wordView;
	ImageView clearButton;
	GridView keyGrid;
	Button okButton, cancelButton;
	ImageButton deleteButton;

	/**
	 * Both arrays are read from resources; only keyNames is handed to the adapter here.
	 */
	String[] keyNames;
	String[] keySounds;

	KeyAdapter keyAdapter;
	WordDetail entry;
	MediaPlayer player;

	String title = "";
	/**
	 * Working pronunciation text, stripped of its delimiters.
	 */
	String pronunciation = "";

	private void setupHeader() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ClosePronounceListener(this));

		title = this.getString(R.string.edit_pronounce);
		titleView.setText(title);
	}

	private void populateWordAndKeys() {
		// A missing entry or empty translation shows a grey hint instead. Otherwise slashes and
		// square brackets are removed, for example "/kat/" or "[kat]" becomes "kat".
		if (entry == null || entry.getTranslation().equals("")) {
			wordView.setText(this.getString(R.string.enter_word_write));
			wordView.setTextColor(getResources().getColor(R.color.text_grey_color));
		} else {
			pronunciation = entry.getTranslation();
			pronunciation = pronunciation.replace("/", "");
			pronunciation = pronunciation.replace("[", "");
			pronunciation = pronunciation.replace("]", "");
			wordView.setText(pronunciation);
			wordView.setTextColor(getResources().getColor(R.color.text_title_color));
		}
		com.elvetra.libs.dialog.AppHelper.applyTypeface(this, "font/arial.ttf", wordView);

		keyNames = this.getResources().getStringArray(R.array.key_list);
		keySounds = this.getResources().getStringArray(R.array.key_sound_list);

		keyAdapter = new KeyAdapter(this, keyNames);
		keyGrid.setAdapter(keyAdapter);
	}

	protected void setupListeners() {
		keyGrid.setOnItemClickListener(new PronounceItemClickListener(this));

		clearButton.setOnClickListener(new ClearWordListener(this));

		cancelButton.setOnClickListener(new PronounceCancelListener(this));

		okButton.setOnClickListener(new SavePronounceListener(this));

		deleteButton.setOnClickListener(new BackspaceListener(this));

	}

	/**
	 * Reuses the existing player after reset, or creates one. The data source is set from the
	 * asset's file descriptor range, and the descriptor can be closed right after setDataSource.
	 * prepare is synchronous. Any failure, such as a missing asset, is printed and no sound plays.
	 */
	protected void playAssetSound(String file_url) {
		if (player != null) {
			player.reset();
		} else {
			player = new MediaPlayer();
		}
		try {
			if (player.isPlaying()) {
				player.stop();
				player.release();
				player = new MediaPlayer();
			}
			AssetFileDescriptor descriptor;

			descriptor = getAssets().openFd(file_url);

			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();

			player.prepare();
			player.setVolume(1f, 1f);
			player.setLooping(false);
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		// Release errors are ignored and the field is nulled, so a second finish does not release
		// twice.
		if (player != null) {
			try {
				player.release();
			} catch (Exception e) {
			}
			player = null;
		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_pronounce);

		// Set Top View
		TextView topView = (TextView) findViewById(R.id.txtStatusBar);
		int height = com.elvetra.libs.dialog.AppHelper.applyStatusBarTint(R.color.background_status_bar, this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			topView.setHeight(height);
			topView.setVisibility(View.VISIBLE);
		} else {
			topView.setVisibility(View.GONE);
		}

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		backButton = (ImageView) findViewById(R.id.img_back_header);
		titleView = (TextView) findViewById(R.id.tv_title_header);
		wordView = (TextView) findViewById(R.id.word_enter);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		keyGrid = (GridView) findViewById(R.id.grid_view_key);
		cancelButton = (Button) findViewById(R.id.btnCancel);
		okButton = (Button) findViewById(R.id.btnOK);
		deleteButton = (ImageButton) findViewById(R.id.delete);

		entry = (WordDetail) this.getIntent().getSerializableExtra("EXTRA_PUT_ENTRY");

		setupHeader();

		populateWordAndKeys();

		setupListeners();
		
		AppHelper.loadAd(this, (ViewGroup) findViewById(R.id.lnAdmob));
	}
}
