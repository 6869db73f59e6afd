/*
 * Shows a sentence from the "sentence" extra and requests its translation from English into the
 * saved language. onCreate closes the activity when the sentence is empty, or when the saved
 * language is null, "other" or "en". Otherwise it sends the sentence on a background
 * WebserviceTask with a Handler built on TranslateMessageHandler. The English view gets a
 * WordSelectTouchListener, and the second text view starts hidden. copyToClipboard copies the
 * original sentence, and the copy button is hidden unless isAllowCopy is true.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.entry.TranslateEntry;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.prefs.WebserviceTask;

public class TranslateActivityV2 extends Activity {
	String sentence;
	TextView enText, viText;
	ProgressBar progressBar;

	boolean allowCopy = false;

	@SuppressLint("NewApi")
	final void copyToClipboard() {
		// Nothing is copied below API 11, where this clipboard API is missing; a failure is only
		// printed and no toast is shown.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				ClipboardManager clipboard = (ClipboardManager) this
						.getSystemService(Activity.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Message copy", sentence);
				clipboard.setPrimaryClip(clip);
				Toast.makeText(this, StringRes.mess_copy, Toast.LENGTH_LONG)
						.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	@SuppressLint("NewApi")
	private void translateSentence(String lang, String message) {
		// A blank message sends no request and leaves the views as they are.
		if (message == null || message.trim().equals("")) {

			return;
		}
		Handler handler = new Handler(new TranslateMessageHandler(this));
		TranslateEntry content = new TranslateEntry();
		// The source language is fixed to English, which is why onCreate closes the popup when the
		// saved target is also en.
		content.setFrom("en");
		content.setWord(message);
		content.setTo(lang);
		WebserviceMess mess = new WebserviceMess();
		mess.setData(content);
		mess.setMessId(7);
		WebserviceTask mTask = new WebserviceTask(this, handler, mess);
		// On API 11 and later, the task runs on the thread pool rather than the default serial
		// executor.
		if (Build.VERSION.SDK_INT >= 11) {
			mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new Void[0]);
		} else {
			mTask.execute(new Void[0]);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.translate_list_v2);
		if (Build.VERSION.SDK_INT >= 11) {
			this.setFinishOnTouchOutside(true);
		}
		allowCopy = this.getIntent().getBooleanExtra("isAllowCopy", false);
		if (!allowCopy) {
			findViewById(ViewIds.btnCopy).setVisibility(View.GONE);
		}
		
		progressBar = (ProgressBar) findViewById(ViewIds.progressTransWord);
		
		findViewById(ViewIds.btnClose).setOnClickListener(
				new CancelV2ClickListener(this));
		findViewById(ViewIds.btnCopy).setOnClickListener(
				new ActionClickListener(this));
		sentence = this.getIntent().getStringExtra("sentence");
		if (sentence == null || sentence.equals("")) {
			this.finish();
			return;
		}

		enText = (TextView) findViewById(ViewIds.example_en);
		enText.setOnTouchListener(new WordSelectTouchListener(this));
		
		enText.setText(sentence);
		viText = (TextView) findViewById(ViewIds.example_vi);
		viText.setVisibility(View.GONE);
		String lang=AppPreferences.getCodeLanguage(this);
		// "en" matches the fixed source language, and null or "other" give no target code, so all
		// three close the popup before any request is made.
		if(lang==null || lang.equals("other")||lang.equals("en")){
			this.finish();
			return;
		}
		
		translateSentence(lang, sentence);
	}
}
