/*
 * Reads and writes app settings as separate keys in one private SharedPreferences file named
 * MY_REF, and each accessor opens that file afresh. The values are per-word delete flags, a
 * reminder on/off switch, seven per-weekday reminder flags, a reminder time window, a purchase
 * flag, per-level progress and score, and the last notification id. Every setter saves with
 * commit(), which writes synchronously and blocks until done. Getters return a default when a key
 * was never written.
 */
package com.elvetra.english.vocabulary.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
	/**
	 * Key is the prefix plus the decimal id, e.g. word 42 reads DELETE_WORD_ITEM42; ids never
	 * written count as not deleted.
	 */
	public static boolean isDeleteWordItem(Context context, int wordId) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getBoolean("DELETE_WORD_ITEM" + wordId, false);
	}

	/**
	 * Stores whether a word item was deleted.
	 */
	public static void setDeleteWordItem(Context context, int wordId,
			boolean isDelete) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("DELETE_WORD_ITEM" + wordId, isDelete);
		editor.commit();
	}

	/**
	 * Defaults to true, so reminders stay on until explicitly turned off.
	 */
	public static boolean isNotifyRemind(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getBoolean("NOTIFY_STATE_REMIND", true);
	}

	public static void setNotifyRemind(Context context, boolean state) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("NOTIFY_STATE_REMIND", state);
		editor.commit();
	}

	/**
	 * Default all true for the 7 days of the week
	 */
	public static boolean[] getDateRemindInWeek(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		// Slot i is read from DATE_REMIND_IN_WEEK_i for i from 0 to 6; which weekday each slot
		// means is left to callers.
		boolean[] state = new boolean[7];
		for (int i = 0; i < 7; i++) {
			state[i] = pref.getBoolean("DATE_REMIND_IN_WEEK_" + i, true);
		}
		return state;
	}

	/**
	 * date must hold at least seven entries or the loop throws ArrayIndexOutOfBoundsException;
	 * entries past the seventh are ignored.
	 */
	public static void setDateRemindInWeek(Context context, boolean[] date) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		for (int i = 0; i < 7; i++) {
			editor.putBoolean("DATE_REMIND_IN_WEEK_" + i, date[i]);
			editor.commit();
		}
	}

	/**
	 * Returns 1 when unset; any value set is stored as given, with no range check.
	 */
	public static int getTimeInDay(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt("TIME_IN_DAY", 1);
	}

	public static void setTimeInDay(Context context, int state) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("TIME_IN_DAY", state);
		editor.commit();
	}

	/**
	 * When unset, the window runs from 7:00 (this and getTimeStartMinute) to 21:00 (getTimeEndHour
	 * and getTimeEndMinute); the four parts live in separate keys and no setter checks their range
	 * or that start precedes end.
	 */
	public static int getTimeStartHour(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt("TIME_START_HOUR", 7);
	}

	public static void setTimeStartHour(Context context, int hour) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("TIME_START_HOUR", hour);
		editor.commit();
	}

	public static int getTimeStartMinute(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt("TIME_START_MINUTE", 0);
	}

	public static void setTimeStartMinute(Context context, int minute) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("TIME_START_MINUTE", minute);
		editor.commit();
	}

	public static int getTimeEndHour(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt("TIME_END_HOUR", 21);
	}

	public static void setTimeEndHour(Context context, int hour) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("TIME_END_HOUR", hour);
		editor.commit();
	}

	public static int getTimeEndMinute(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt("TIME_END_MINUTE", 0);
	}

	public static void setTimeEndMinute(Context context, int minute) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("TIME_END_MINUTE", minute);
		editor.commit();
	}

	/**
	 * Check if the application was bought or not if Yes, the app will not show
	 * advertisements
	 */
	public static boolean isPurchased(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getBoolean("PURCHASE", false);
	}

	/**
	 * Only ever stores true; no method in this class writes false back to PURCHASE.
	 */
	public static void setPurchased(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("PURCHASE", true);
		editor.commit();
	}

	/**
	 * luu noi muc do da hoc tu vung ve cls
	 */
	public static void setLevelProgress(Context context, int cls, int level) {
		// The key is suffixed with cls, e.g. cls 8 stores under NUMBER_PROGRESS_LEVEL_8, so each
		// level keeps its own value.
		setPrefInt(context, "NUMBER_PROGRESS_LEVEL_" + cls, level);
	}

	/**
	 * Lay ve muc do da hoc tu vung ve cls
	 */
	public static int getLevelProgress(Context context, int cls) {
		// Reads through getPrefInt, so a level never stored reports 0.
		return getPrefInt(context, "NUMBER_PROGRESS_LEVEL_" + cls);
	}

	/**
	 * diem cua mot cls
	 */
	public static void setLevelScore(Context context, int cls, int score) {
		// Same per-cls key scheme as progress but under TOTAL_SCORE_LEVEL_, so a level's score and
		// progress never share a key.
		setPrefInt(context, "TOTAL_SCORE_LEVEL_" + cls, score);
	}

	public static int getLevelScore(Context context, int cls) {
		return getPrefInt(context, "TOTAL_SCORE_LEVEL_" + cls);
	}

	/**
	 * Generic int getter behind the level methods; any key absent from the file yields 0.
	 */
	public static int getPrefInt(Context context, String name) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt(name, 0);
	}

	/**
	 * Generic int setter behind setLevelProgress and setLevelScore; it overwrites whatever name
	 * held before and commits immediately.
	 */
	public static void setPrefInt(Context context, String name, int size) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(name, size);
		editor.commit();
	}

	public static void setNotifyLastId(Context context, int id) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("NOTIFY_LAST_ID", id);
		editor.commit();
	}

	/**
	 * Returns -1 when unset, unlike the 0 default that getPrefInt uses.
	 */
	public static int getNotifyLastId(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				"MY_REF", Context.MODE_PRIVATE);
		return pref.getInt("NOTIFY_LAST_ID", -1);
	}
}
