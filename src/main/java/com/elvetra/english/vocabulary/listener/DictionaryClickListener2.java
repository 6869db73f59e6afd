/*
 * Opens a dictionary lookup for the item's word when its dictionary button is clicked, choosing
 * the path from the saved language code. "other" shows a not-supported dialog. "vi", or an empty
 * code on a "vi" system language, hands the word to the library's launchDictionary. Any other case
 * starts PopupDictionaryActivity with the word and a target language, but only when the network is
 * available.
 */
package com.elvetra.english.vocabulary.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.translate.PopupDictionaryActivity;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.LocaleUtils;

/**
 * look the word up in a dictionary
 */
class DictionaryClickListener2 implements View.OnClickListener {

	final WordItemView item;
	private final Context context;

	DictionaryClickListener2(WordItemView item, Context context) {
		this.item = item;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		String codeLang = AppPreferences.getCodeLanguage(context);
		// This is checked before the animation, so an unsupported code gets only the dialog.
		if (codeLang.equals("other")) {
			item.showNotSupportedDialog();
		} else {
			item.playDictionaryAnimation();
			String systemLang = LocaleUtils.getCurrentLanguage();
			String langTo;
			// An empty saved code falls back to the system language; for example, an empty code on
			// a "fr" system sends "fr" as EXTRA_TO.
			if (codeLang.equals("")) {
				if (systemLang.equals("vi")) {
					// The context is cast to Activity here, so this path needs the listener to be
					// built with an Activity context.
					com.elvetra.libs.dialog.AppHelper.launchDictionary(item.entry.getText(),
							(Activity) context);
					return;
				}
				langTo = systemLang;
			} else if (codeLang.equals("vi")) {
				com.elvetra.libs.dialog.AppHelper.launchDictionary(item.entry.getText(),
						(Activity) context);
				return;
			} else {
				langTo = codeLang;
			}
			if (AppHelper.isNetworkAvailable(context)) {
				Intent intent = new Intent(context,
						PopupDictionaryActivity.class);
				intent.putExtra("EXTRA_WORD",
						item.entry.getText());
				intent.putExtra("EXTRA_TO",
						langTo);
				context.startActivity(intent);
			} else {
				Dialogs.showAppMessage(R.string.error_no_network, context);
			}
		}
	}
}
