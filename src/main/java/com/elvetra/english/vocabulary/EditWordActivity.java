/*
 * Screen for adding a word or editing an existing WordDetail passed in the intent. onCreate binds
 * views, picks add or edit mode, then runs setupHeader and populateFields in that order, since the
 * header needs the mode and entry. The static currentWord carries pronunciation text across
 * screens. onResume reloads the entry from the database and shows currentWord, and finish and back
 * both clear it.
 */
package com.elvetra.english.vocabulary;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.util.AppHelper;

import java.util.ArrayList;

public class EditWordActivity extends Activity {

	EditText wordEdit;
	EditText meaningEdit;
	EditText typeEdit;
	EditText exampleEdit;
	TextView pronunciationView;

	ImageView backButton;
	Button okButton;
	Button cancelButton;
	ImageView pronounceButton;
	TextView titleView;

	WordDetail entry;
	String title = "";

	boolean isAddMode = false;
	/**
	 * Static, so any class can change it while this screen is paused and onResume will show the
	 * new value; it is reset to "" on create, finish and back.
	 */
	public static String currentWord;

	/**
	 * In edit mode a null entry returns before any button gets a listener. In add mode the fields
	 * stay blank, but the buttons are still wired.
	 */
	private void populateFields() {
		if (!isAddMode) {
			if (entry == null) {
				return;
			}
			wordEdit.setText(entry.getText());
			meaningEdit.setText(entry.getSoundName());
			typeEdit.setText(entry.getTitle());
			currentWord = entry.getTranslation();
			pronunciationView.setText(currentWord);
			// Converting through Html and then toString leaves plain text, without markup, in the
			// editable field.
			exampleEdit.setText(Html.fromHtml(entry.getMeaning()).toString());
		}

		cancelButton.setOnClickListener(new EditWordCancelListener(this));

		okButton.setOnClickListener(new EditWordSaveListener(this));

		pronounceButton.setOnClickListener(new OpenPronounceListener(this));
	}

	private void setupHeader() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new CloseEditWordListener(this));

		if (isAddMode) {
			title = getString(R.string.add_words);
			titleView.setText(title);
		} else {
			if (entry != null) {
				title = getString(R.string.edit) + ": " + entry.getText();
				titleView.setText(title);
			}
		}
	}

	@Override
	public void finish() {
		this.currentWord = "";
		super.finish();
	}

	@Override
	public void onBackPressed() {
		this.currentWord = "";
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_words);

		// Set Top View
		TextView topView = (TextView) findViewById(R.id.txtStatusBar);
		// The tint call runs on every version, but its returned height is only applied on KitKat
		// and later; older versions hide the spacer view.
		int height = com.elvetra.libs.dialog.AppHelper.applyStatusBarTint(R.color.background_status_bar, this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			topView.setHeight(height);
			topView.setVisibility(View.VISIBLE);
		} else {
			topView.setVisibility(View.GONE);
		}

		// Volume keys adjust the media stream used for pronunciation playback.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		backButton = (ImageView) findViewById(R.id.img_back_header);
		titleView = (TextView) findViewById(R.id.tv_title_header);

		wordEdit = (EditText) findViewById(R.id.edt_word);
		meaningEdit = (EditText) findViewById(R.id.edt_mean);
		typeEdit = (EditText) findViewById(R.id.edt_type);
		pronunciationView = (TextView) findViewById(R.id.tv_pronounce);
		exampleEdit = (EditText) findViewById(R.id.edt_example);

		cancelButton = (Button) findViewById(R.id.btnCancel);
		okButton = (Button) findViewById(R.id.btnOK);
		pronounceButton = (ImageView) findViewById(R.id.img_pronounce);

		currentWord = "";

		isAddMode = this.getIntent().getBooleanExtra("EXTRA_PUT_TYPE_ADD_WORD", false);
		if (!isAddMode) {
			entry = (WordDetail) this.getIntent().getSerializableExtra("EXTRA_PUT_ENTRY");
		} else {
			entry = new WordDetail();
		}

		setupHeader();

		populateFields();
		
		AppHelper.loadAd(this, (ViewGroup) findViewById(R.id.lnAdmob));
	}

	@Override
	protected void onResume() {
		VocabularyDbHelper dbHelper = new VocabularyDbHelper(this);
		// Refreshes entry with the stored copy so changes saved elsewhere appear on return; a
		// match needs both index and cls to agree.
		ArrayList<WordDetail> entries = dbHelper.loadEntries(-2);
		dbHelper.close();
		if (entries != null && entries.size() > 0) {
			for (int i = 0; i < entries.size(); i++) {
				if (entry.getIndex() == entries.get(i).getIndex() && entry.getCls() == entries.get(i).getCls()) {
					entry = entries.get(i);

					break;
				}
			}

		}

		if (currentWord != null && entry != null) {
			// Both branches end up showing text equal to currentWord, so the label follows
			// whatever value currentWord holds at resume.
			if (!currentWord.equals(entry.getTranslation())) {
				pronunciationView.setText(currentWord);
			} else {
				pronunciationView.setText(entry.getTranslation());
			}
		}

		super.onResume();
	}

}
