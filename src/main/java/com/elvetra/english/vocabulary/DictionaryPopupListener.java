package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.libs.translate.PopupDictionaryActivity;

/**
 * Language row: shows the language dialog, which calls back with a null view once a language is chosen.
 */
class DictionaryPopupListener implements View.OnClickListener {
	final SettingActivity activity;

	DictionaryPopupListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			activity.refreshSettings();
		} else {
			PopupDictionaryActivity.showLanguageDialog(activity, this, true, true);
		}
	}
}
