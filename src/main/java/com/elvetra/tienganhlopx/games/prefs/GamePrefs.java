/*
 * Static accessors for the app's settings and game records, all kept in one private
 * SharedPreferences file named by MY_REF. Each getter opens the file and reads one key with a
 * fixed default. Each setter opens a fresh editor, puts one value and commits synchronously on the
 * calling thread. Setters store the given value as is, so rules such as keeping only a higher
 * score are left to callers like GameBecaActivity.saveProgress.
 */
package com.elvetra.tienganhlopx.games.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class GamePrefs {
	/**
	 * CODE_LANGUAGE, MY_REF, the NOTIFY_STATE keys and PURCHASE are public; the record keys below
	 * are private and reachable only through the methods here.
	 */
	public static final String CODE_LANGUAGE = "CODE_LANGUAGE";
	
	public static final String MY_REF = "MY_REF";
	public static final String NOTIFY_STATE_BACKGROUND_MUSIC = "NOTIFY_STATE_BACKGROUND_MUSIC";
	public static final String NOTIFY_STATE_SOUND_GAME = "NOTIFY_STATE_SOUND_GAME";
	
	public static final String PURCHASE = "PURCHASE";
	
	/**
	 * Each game has its own record key, so writing one record never changes another.
	 */
	private static final String FISH_GAME2_RECORD = "FISH_GAME2_RECORD";
	private static final String FISH_GAME_RECORD = "FISH_GAME_RECORD";
	private static final String FROG_GAME_RECORD = "FROG_GAME_RECORD";
	private static final String FROG_LISTEN_GAME_RECORD = "FROG_LISTEN_GAME_RECORD";
	private static final String FROG_GAME3_RECORD = "FROG_GAME3_RECORD";
	private static final String PANDA_GAME_RECORD = "PANDA_GAME_RECORD";
	private static final String AUTO_ADD_REMIND_IN_GAME = "AUTO_ADD_REMIND_IN_GAME";
	
	/**
	 * Defaults to false when nothing has been stored.
	 */
	public static boolean isPurchased(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getBoolean(PURCHASE, false);
	}
	
	/**
	 * Background music and game sounds both default to on, and SoundManager.c reads both before
	 * loading anything.
	 */
	public static boolean isBackgroundMusicEnabled(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getBoolean(NOTIFY_STATE_BACKGROUND_MUSIC, true);
	}
	
	/**
	 * Records default to 0, so any positive score beats an unset record in saveProgress.
	 */
	public static int getFishGameRecord(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getInt(FISH_GAME_RECORD, 0);
	}
	
	/**
	 * Overwrites the stored record unconditionally, even with a lower value; commit blocks until
	 * the write finishes.
	 */
	public static void setFishGameRecord(Context context, int rate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putInt(FISH_GAME_RECORD, rate);
        editor.commit();
    }
	
	public static void setBackgroundMusicEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFY_STATE_BACKGROUND_MUSIC, enabled);
        editor.commit();
    }
	
	public static int getFishGame2Record(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getInt(FISH_GAME2_RECORD, 0);
	}
	
	public static void setFishGame2Record(Context context, int rate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putInt(FISH_GAME2_RECORD, rate);
        editor.commit();
    }
	
	/**
	 * Defaults to true when the key is absent.
	 */
	public static boolean isAutoAddRemindInGame(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getBoolean(AUTO_ADD_REMIND_IN_GAME, true);
	}
	
	public static void setAutoAddRemindInGame(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putBoolean(AUTO_ADD_REMIND_IN_GAME, enabled);
        editor.commit();
    }
	
	public static int getFrogGameRecord(Context context) {
        return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getInt(FROG_GAME_RECORD, 0);
    }
	
	public static void setFrogGameRecord(Context context, int rate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putInt(FROG_GAME_RECORD, rate);
        editor.commit();
    }
	
	/**
	 * Checked by SoundManager.c before it loads any effect.
	 */
	public static boolean isSoundGameEnabled(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getBoolean(NOTIFY_STATE_SOUND_GAME, true);
	}
	
	public static void setSoundGameEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putBoolean(NOTIFY_STATE_SOUND_GAME, enabled);
        editor.commit();
    }
	
	/**
	 * Reads the public CODE_LANGUAGE key; this class has no setter for it.
	 */
	public static String getCodeLanguage(Context context) {
		return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getString(CODE_LANGUAGE, "");
	}
	
	public static int getFrogListenGameRecord(Context context) {
        return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getInt(FROG_LISTEN_GAME_RECORD, 0);
    }
	
	public static void setFrogListenGameRecord(Context context, int rate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putInt(FROG_LISTEN_GAME_RECORD, rate);
        editor.commit();
    }
	
	public static int getFrogGame3Record(Context context) {
        return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getInt(FROG_GAME3_RECORD, 0);
    }
	
	public static void setFrogGame3Record(Context context, int rate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putInt(FROG_GAME3_RECORD, rate);
        editor.commit();
    }
	
	public static int getPandaGameRecord(Context context) {
        return context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).getInt(PANDA_GAME_RECORD, 0);
    }
	
	public static void setPandaGameRecord(Context context, int rate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_REF, Context.MODE_PRIVATE).edit();
        editor.putInt(PANDA_GAME_RECORD, rate);
        editor.commit();
    }
}
