/*
 * Dialog item handler that applies a chosen target language. It shows a toast with the choice,
 * stores both its code and display name in AppPreferences, notifies an optional view listener and
 * dismisses the dialog.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.prefs.AppPreferences;

class LanguageChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * words and codes are parallel arrays: the clicked position n indexes both, so they need the
	 * same order and length.
	 */
	private final String[] words;
	private final String[] codes;
	private final Context context;
	private final View.OnClickListener listener;
	
	LanguageChoiceListener(Context context, String[] words, String[] codes, View.OnClickListener listener) {
		this.context = context;
		this.words = words;
		this.codes = codes;
		this.listener = listener;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
    public void onClick(DialogInterface arg0, int n) {
		
		String mess = context.getResources().getString(StringRes.choose_language_toast) + " " + words[n];
		Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
		
		AppPreferences.setCodeLanguage(context, codes[n]);
		AppPreferences.setLanguage(context, words[n]);
		
		if (listener != null) {
			// The listener receives a null view, so it must not rely on its argument.
			listener.onClick(null);
		}
		
		arg0.dismiss();
	}
}
