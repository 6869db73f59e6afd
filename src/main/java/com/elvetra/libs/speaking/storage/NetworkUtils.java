package com.elvetra.libs.speaking.storage;

import android.content.Context;

/**
 * Text helpers for the games: a word's meaning is shown as it is stored.
 */
public class NetworkUtils {

	public static String localize(Context context, String meaning) {
		return meaning;
	}

	public static String toDisplayText(Context context, String text) {
		return text;
	}
}
