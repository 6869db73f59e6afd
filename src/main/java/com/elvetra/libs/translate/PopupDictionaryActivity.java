/*
 * Shows a popup dictionary for one word passed in the intent. onCreate binds the views, starts a
 * TextToSpeech engine and sends an English-to-target-language request on a background
 * WebserviceTask, handing it a Handler built on MeanMessageHandler. showMeans renders whatever
 * mean holds: transliteration, main meaning and one heading with a bullet list per word type, or
 * an error when there is nothing. The TTS engine and its ready flag are static, so all instances
 * share one engine, and finish shuts it down. A search frame can replace the result view, and back
 * leaves it before closing the popup.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvetra.libs.ColorIds;
import com.elvetra.libs.DimenIds;
import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.MiscIds;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.entry.Mean;
import com.elvetra.libs.entry.TranslateEntry;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.prefs.WebserviceTask;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class PopupDictionaryActivity extends Activity {
	/**
	 * Trimmed value of the EXTRA_WORD extra; empty when the extra is missing.
	 */
	String word = "";
	Mean mean = new Mean();
	TextView exampleTitle, translit, mainMean;// main title, pronounce
	LinearLayout meanList;
	LinearLayout wordLayout;
	View soundButton;
	ImageView searchButton, clearButton;
	FrameLayout searchFrame;
	EditText searchEdit;
	View progressView;
	String targetLanguage = "";
	/**
	 * Static, so shared by every instance and by the static speak method; initTts replaces it and
	 * shutdownTts clears it.
	 */
	static TextToSpeech tts = null;
	/**
	 * speak stays silent until this flag is true.
	 */
	static boolean ttsReady = false;
	/**
	 * Recreated on each translate call, wrapping a new MeanMessageHandler for that request.
	 */
	Handler handler;

	/**
	 * Errors from shutdown are ignored; the field is nulled either way, so a later speak does
	 * nothing until initTts runs again.
	 */
	public static void shutdownTts() {
		if (tts != null) {
			try {
				tts.shutdown();
			} catch (Exception ex) {
			}
			tts = null;
		}
	}

	/**
	 * Shuts down any existing engine first, so only one engine is held; if the constructor throws,
	 * tts stays null and speak does nothing.
	 */
	public static void initTts(Context context) {
		shutdownTts();
		try {
			tts = new TextToSpeech(context, new TtsInitListener());
		} catch (Exception ex) {
			Log.e("TTS", "initializeTTS : " + ex.toString());
		}
	}

	@SuppressLint("NewApi")
	public static void speak(String mess) {
		// QUEUE_FLUSH drops anything still queued. On API 21 and later, the text itself is passed
		// as the utterance id.
		if (ttsReady && tts != null) {
			try {
				if (Build.VERSION.SDK_INT >= 21)
					tts.speak(mess, TextToSpeech.QUEUE_FLUSH, null, mess);
				else
					tts.speak(mess, TextToSpeech.QUEUE_FLUSH, null);
			} catch (Exception ex) {
			}
		}

	}

	/**
	 * Shows a single-choice dialog built from the LanguageCodes string array; the chosen item goes
	 * to LanguageChoiceListener together with the parallel name and code arrays.
	 */
	@SuppressLint("NewApi")
	public static void showLanguageDialog(Context context,
			final View.OnClickListener listener, boolean cancelable, boolean checkCurrent) {
		DialogInterface.OnClickListener lis = null;

		AlertDialog.Builder builder = null;
		// The two-argument builder and the holo theme constant need API 11, so older devices use
		// the default builder.
		if (Build.VERSION.SDK_INT < 11) {
			builder = new AlertDialog.Builder(context);
		} else {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
		}
		builder.setTitle(StringRes.choose_language);
		builder.setCancelable(cancelable);
		final String[] languageCodes = context.getResources().getStringArray(
				MiscIds.LanguageCodes);
		final String[] languageNames = new String[languageCodes.length];
		final String[] lanCodes = new String[languageCodes.length];
		String currentLang = AppPreferences.getCodeLanguage(context);
		int checkedItem = -1;
		for (int i = 0; i < languageCodes.length; i++) {
			String fullLanguage = languageCodes[i];
			// Each item is "name" or "name,code". For example, "French, fr" gives name French and
			// code fr, while an item without a comma gets code "".
			String[] arr = fullLanguage.split(",");
			languageNames[i] = arr[0].trim();
			if (arr.length == 1)
				lanCodes[i] = "";
			else
				lanCodes[i] = arr[1].trim();

			// The item whose code equals the saved language is pre-checked only when checkCurrent
			// is set. If no code matches, checkedItem stays -1 and nothing is checked.
			if (currentLang.equals(lanCodes[i]))
				checkedItem = i;
		}

		lis = new LanguageChoiceListener(context, languageNames, lanCodes,
				listener);

		builder.setSingleChoiceItems(languageNames,
				checkCurrent ? checkedItem : -1, lis);

		builder.show();

	}

	@SuppressLint("NewApi")
	final void translate(String lang) {
		// With a blank word, the spinner is hidden and the search button is clicked so its
		// listener runs, instead of an empty request being sent.
		if(word == null||word.trim().equals("")){
			progressView.setVisibility(View.GONE);
			searchButton.performClick();
			return;
		}
		handler = new Handler(new MeanMessageHandler(this));
		TranslateEntry content = new TranslateEntry();
		// The source language is fixed to English.
		content.setFrom("en");
		content.setWord(word);
		content.setTo(lang);
		WebserviceMess mess = new WebserviceMess();
		mess.setData(content);
		mess.setMessId(7);
		WebserviceTask mTask = new WebserviceTask(this, handler, mess);
		// On API 11 and later, the task runs on the thread pool so it is not queued behind other
		// AsyncTasks on the default serial executor.
		if (Build.VERSION.SDK_INT >= 11) {
			mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			mTask.execute(new Void[0]);
		}
	}

	/**
	 * showSearchFrame and showResultView toggle the same four views in opposite ways: the search
	 * frame is visible only while the sound button, search button and word title are hidden.
	 */
	final void showSearchFrame() {
		searchFrame.setVisibility(View.VISIBLE);
		soundButton.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		exampleTitle.setVisibility(View.GONE);
	}

	final void showResultView() {
		searchFrame.setVisibility(View.GONE);
		soundButton.setVisibility(View.VISIBLE);
		searchButton.setVisibility(View.VISIBLE);
		exampleTitle.setVisibility(View.VISIBLE);
	}

	@SuppressLint({ "DefaultLocale", "ResourceAsColor" })
	final void showMeans() {
		// Results are shown when there is a non-empty main meaning or at least one grouped
		// meaning; otherwise the error is shown.
		if ((mean.getMain() != null && !mean.getMain().equals(""))
				|| (mean.getMeans() != null && !mean.getMeans().isEmpty())) {
			if (!mean.getTranslit().equals("")) {
				translit.setVisibility(View.VISIBLE);
				// The transliteration is wrapped in slashes, so abc is shown as /abc/.
				translit.setText("/" + mean.getTranslit() + "/");
			} else
				translit.setVisibility(View.GONE);
			// Main (first) mean
			String main = mean.getMain();
			if (!main.equals("")) {
				mainMean.setVisibility(View.VISIBLE);
				mainMean.setText(main);
			} else
				mainMean.setVisibility(View.GONE);

			// Other means, grouped by word type
			Hashtable means = mean.getMeans();
			if (means != null && !means.isEmpty()) {

				// Hashtable iteration order is unspecified, so word-type groups may appear in any
				// order.
				for (Map.Entry pairs : (Set<Map.Entry>) means.entrySet()) {
					String key = (String) pairs.getKey();
					// This local meanList is the group's list of strings; this.meanList is the
					// container layout the views are added to.
					ArrayList meanList = (ArrayList) pairs.getValue();
					String meanText = "";

					TextView typeText = new TextView(this);
					typeText.setText(key.toUpperCase());
					typeText.setPadding(0, 7, 0, 0);
					typeText.setTextColor(getResources().getColor(
							ColorIds.black_text_color_light));
					this.meanList.addView(typeText);

					// Each meaning is prefixed by " + ", with a newline between items but not
					// after the last; items a and b give " + a\n + b".
					for (int i = 0; i < meanList.size(); i++) {
						if (i == meanList.size() - 1)
							meanText += " + " + (String) meanList.get(i);
						else
							meanText += " + " + (String) meanList.get(i)
									+ "\n";
					}
					TextView meanContent = new TextView(this);
					meanContent.setText(meanText);
					meanContent.setTextColor(getResources().getColor(
							ColorIds.black_text_color));
					// getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
					// being scaled a second time.
					meanContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							getResources().getDimension(
									DimenIds.text_popup_dictionary));
					this.meanList.addView(meanContent);
				}
			}
		} else {
			showError();

		}
	}

	/**
	 * Looks the main meaning view up by id rather than through mainMean; both refer to the same
	 * view.
	 */
	final void showError() {
		((TextView) findViewById(ViewIds.main_mean))
				.setVisibility(View.VISIBLE);
		((TextView) findViewById(ViewIds.main_mean))
				.setText(StringRes.error_mess_translate);
	}

	/**
	 * Clears all result views and shows the progress view, ready for a new request.
	 */
	protected void resetView() {

		meanList.removeAllViews();
		mainMean.setText("");
		translit.setText("");
		mainMean.setVisibility(View.GONE);
		translit.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void finish() {
		shutdownTts();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open search frame and returns to the result view; only when the
		// frame is hidden does it leave the popup.
		if (searchFrame.getVisibility() == View.VISIBLE) {
			showResultView();
		} else {
			super.onBackPressed();
		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Volume keys then adjust the media stream, which TextToSpeech uses by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(LayoutRes.activity_popup_dictionary);

		// Find views
		exampleTitle = (TextView) findViewById(ViewIds.txt_example_title);
		translit = (TextView) findViewById(ViewIds.translit);
		mainMean = (TextView) findViewById(ViewIds.main_mean);
		meanList = (LinearLayout) findViewById(ViewIds.mean_list);
		wordLayout = (LinearLayout) findViewById(ViewIds.ln_mean_word);
		soundButton = findViewById(ViewIds.btnSound);
		searchButton = (ImageView) findViewById(ViewIds.btn_search);
		clearButton = (ImageView) findViewById(ViewIds.btn_clear);
		searchFrame = (FrameLayout) findViewById(ViewIds.fr_search);
		searchEdit = (EditText) findViewById(ViewIds.edit_text_search);
		progressView = findViewById(ViewIds.progressTransWord);

		// Init TTS
		initTts(this);

		AppHelper.applyTypeface(this, "fonts/arial.ttf",
				findViewById(ViewIds.popup_dictionary));
		// On API 11 and later, a touch outside the popup closes it.
		if (Build.VERSION.SDK_INT >= 11) {
			setTheme(android.R.style.Theme_Holo_Light);
			this.setFinishOnTouchOutside(true);
		}
		// getExtras must not be null, so the intent has to carry extras. A missing EXTRA_WORD
		// becomes an empty word, which makes translate open the search input.
		word = getIntent().getExtras().getString("EXTRA_WORD");
		if (word == null)
			word = "";
		word = word.trim();
		// EXTRA_TO may be null; it is passed unchanged to translate as the target language.
		this.targetLanguage = getIntent().getExtras().getString("EXTRA_TO");

		exampleTitle.setText(word);
		// Button listener
		findViewById(ViewIds.btnOk).setOnClickListener(
				new CloseClickListener(this));
		soundButton.setOnClickListener(new WordClickListener(this));
		searchButton.setOnClickListener(new FocusInputClickListener(this));
		clearButton.setOnClickListener(new ClearTextClickListener(this));
		searchEdit.setOnKeyListener(new EnterKeyListener(this));
		wordLayout.setOnTouchListener(new HideKeyboardTouchListener(this));

		// Translate the word into the target language
		translate(targetLanguage);
	}

}
