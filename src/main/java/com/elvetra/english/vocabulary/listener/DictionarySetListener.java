/*
 * Runs when the language dialog reports a click. It re-reads the stored language code.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.Context;
import android.view.View;

import com.elvetra.libs.prefs.AppPreferences;

class DictionarySetListener implements View.OnClickListener {
	final DictionaryClickListener parent;
	private final Context context;

	DictionarySetListener(DictionaryClickListener _parent, Context cnt) {
		parent = _parent;
		context = cnt;
	}

	@Override
	public void onClick(View v) {
		// An empty code means nothing was saved, so the word load and the game are not started.
		if (!AppPreferences.getCodeLanguage(context).equals("")) {
			parent.owner.setupHandler(true);
		}
	}

}
