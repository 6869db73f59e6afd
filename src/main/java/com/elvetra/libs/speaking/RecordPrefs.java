/*
 * Stores and reads a per-word recorded flag in the "MY_REF" preferences. The key is the word
 * normalized the same way as recording file names.
 */
package com.elvetra.libs.speaking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class RecordPrefs {

	/**
	 * Example: "Hello World" is stored under "IS_RECORDED_EXAMPLEhello_world". A null word throws
	 * on trim. commit writes synchronously.
	 */
	public static void saveRecorded(Context context, String wordExample, boolean isRecorded) {
		SharedPreferences prefs = context.getSharedPreferences("MY_REF", 0);
		SharedPreferences.Editor editor = prefs.edit();
		wordExample = wordExample.trim().toLowerCase(Locale.getDefault());
		if (wordExample.contains(" ")) {
			wordExample = wordExample.replace(" ", "_");
		}

		if (wordExample.contains("-")) {
			wordExample = wordExample.replace("-", "_");
		}
		editor.putBoolean("IS_RECORDED_EXAMPLE" + wordExample, isRecorded);
		editor.commit();
	}

	/**
	 * Uses the same normalization as saveRecorded so the keys match. Returns false for a word that
	 * was never saved.
	 */
	public static boolean isRecorded(Context context, String wordExample) {
		SharedPreferences prefs = context.getSharedPreferences("MY_REF", 0);
		wordExample = wordExample.trim().toLowerCase(Locale.getDefault());
		if (wordExample.contains(" ")) {
			wordExample = wordExample.replace(" ", "_");
		}

		if (wordExample.contains("-")) {
			wordExample = wordExample.replace("-", "_");
		}
		return prefs.getBoolean("IS_RECORDED_EXAMPLE" + wordExample, false);
	}
}
