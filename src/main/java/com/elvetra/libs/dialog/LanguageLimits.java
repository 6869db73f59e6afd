/*
 * Pairs typographic and ASCII punctuation by index and picks a line limit from the language
 * setting.
 */
package com.elvetra.libs.dialog;

import android.content.Context;

import com.elvetra.libs.prefs.AppPreferences;

public class LanguageLimits {
	public static final String[] typographicQuotes = { "“", "”", "’", "…", "–", "‘" };
	public static final String[] asciiQuotes = { "\"", "\"", "'", "...", "-", "'" };
	
	public static int getLineLimit(Context context){
		int line = 15;
		if (context != null){
			String code = AppPreferences.getCodeLanguage(context);
			// Falls back to the device locale when no code is stored; a null context skips all
			// this and yields 15.
			if (code.equals("")) code = LocaleUtils.getCurrentLanguage();
			if (code.equals("vi") || code.equals("other"))
				line = 10;
		}
		return line;
	}	

}
