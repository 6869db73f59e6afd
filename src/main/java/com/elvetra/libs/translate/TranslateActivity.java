/*
 * Shows a sentence from the "sentence" extra as a list of its distinct words, two per
 * TranslateResultView row. splitWords turns every listed symbol into a space, splits on spaces,
 * and keeps each trimmed non-empty word once, in first-seen order. copyToClipboard places the
 * whole sentence on the clipboard, and the copy button is shown only when isAllowCopy is true. An
 * empty or missing sentence closes the activity at once.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;

import java.util.ArrayList;

public class TranslateActivity extends Activity {
	String sentence;
	boolean allowCopy = false;
	String[] symbols = new String[] { "`", "+", "=", "\\", "/", "~", "!", "@",
			"#", "$", "%", "^", "&", "*", "<", ">", "\"", "(", ")", "[", "]",
			",", ".", ":", ";", "?" };

	private ArrayList splitWords(String s) {
		ArrayList visited = new ArrayList();
		String sign = " ";
		// Symbols
		for (String symbol : symbols) {
			s = s.replace(symbol, sign);
		}

		String[] arr = s.split(sign);
		for (int i = 0; i < arr.length; i++) {
			// Words are compared exactly, so case matters. For example, "Hi, hi! Hi" becomes "Hi
			// hi  Hi", whose pieces give [Hi, hi].
			if (!arr[i].trim().equals("") && !visited.contains(arr[i].trim()) ) {
				visited.add(arr[i].trim());
			}
		}
		return visited;

	}

	@SuppressLint("NewApi")
	final void copyToClipboard() {
		// The clipboard API used here needs API 11, so nothing is copied on older devices; a
		// failure is only printed and no toast is shown.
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
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.translate_list);
		if (Build.VERSION.SDK_INT >= 11) {
			this.setFinishOnTouchOutside(true);
		}
		allowCopy = this.getIntent().getBooleanExtra("isAllowCopy", false);
		if (!allowCopy) {
			findViewById(ViewIds.btnCopy).setVisibility(View.GONE);
			findViewById(ViewIds.line_vertical).setVisibility(View.GONE);
		}
		findViewById(ViewIds.btnClose).setOnClickListener(
				new CancelClickListener(this));
		findViewById(ViewIds.btnCopy).setOnClickListener(
				new DoneClickListener(this));
		sentence = this.getIntent().getStringExtra("sentence");
		if (sentence == null || sentence.equals("")) {
			this.finish();
			return;
		}

		ArrayList arr = splitWords(sentence);
		ViewGroup container = (ViewGroup) findViewById(ViewIds.container);
		// Words are paired per row: with five words, the rows hold words 1 and 2, 3 and 4, then 5
		// with an empty second text.
		for (int i = 0; i < arr.size(); i += 2) {
			TranslateResultView view = new TranslateResultView(this);
			if (i + 1 < arr.size())
				view.setTexts((String)arr.get(i) , (String)arr.get(i + 1));
			else{
				view.setTexts((String)arr.get(i), "");
			}
			
			container.addView(view);
		}
		container.requestLayout();
	}
}
