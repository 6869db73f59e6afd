/*
 * Touch handler for TranslateActivityV2's source text that looks up the word under the finger when
 * it lifts. It takes the word at the touch offset and resolves the target language from
 * preferences or the device locale. It then opens AppHelper's dictionary or
 * PopupDictionaryActivity.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.prefs.AppPreferences;

class WordSelectTouchListener implements View.OnTouchListener {

	final TranslateActivityV2 activity;
	
	WordSelectTouchListener(TranslateActivityV2 activity) {
		this.activity = activity;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		// getOffsetForPosition exists only from API 14, so older devices get no lookup and the
		// touch is left unconsumed.
		if (Build.VERSION.SDK_INT < 14) return false;
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int offset = activity.enText.getOffsetForPosition(event.getX(), event.getY());
			String s = activity.enText.getText().toString();
			s = AppHelper.extractWordOrSegment(s, offset, true);
			// An empty extraction consumes the touch without any lookup.
			if (s.length() < 1) return true;
			
			String language = AppPreferences.getCodeLanguage(activity);
			String current_language = LocaleUtils.getCurrentLanguage();

			// A stored code overrides the locale. For example, stored "" and locale "de" open the
			// popup with EXTRA_TO "de", while "vi" from either source launches the dictionary
			// instead.
			if (!language.equals("")) {
				if (language.equals("vi")) {
					AppHelper.launchDictionary(s, activity);
					return true;
				} else {
					current_language = language;
				}
			} else if (current_language.equals("vi")) {
				AppHelper.launchDictionary(s, activity);
				return true;
			}

			if (AppHelper.isNetworkAvailable(activity)) {
				Intent intent = new Intent(activity, PopupDictionaryActivity.class);
				intent.putExtra("EXTRA_WORD", s);
				intent.putExtra("EXTRA_TO", current_language);
				activity.startActivity(intent);
				
			} else {
				Dialogs.showAppMessage(StringRes.error_no_network, activity);
			}
		}
		// On API 14 and up every touch event is consumed, so the text view's own touch handling
		// never runs.
		return true;
	}
	
}
