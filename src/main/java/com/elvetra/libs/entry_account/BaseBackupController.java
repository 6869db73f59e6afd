/*
 * Gathers the remind rows and the progress prefs into one JSON object for upload, writes such an
 * object back over the local data, and wipes both stores. getData only reads, while setData runs
 * clearAll before inserting, so a restore replaces the local data instead of merging into it. Each
 * method opens and closes Favorite.db itself, so no database handle is kept between calls.
 */
package com.elvetra.libs.entry_account;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The learner's local data that a backup carries: the remind list (remind_tbl of Favorite.db) and
 * the level progress (the NUMBER_PROGRESS_LEVEL_ and TOTAL_SCORE_LEVEL_ prefs of MY_REF), as
 * {"remind":[rows],"progress":{key:value}}.
 */
public class BaseBackupController {
	static final String VERSION = "1";
	/**
	 * Key prefixes that mark a pref as progress. Any other key in MY_REF is never backed up or
	 * cleared.
	 */
	private static final String[] PROGRESS = { "NUMBER_PROGRESS_LEVEL_", "TOTAL_SCORE_LEVEL_" };
	private final Context context;

	BaseBackupController(Context context) {
		this.context = context;
	}

	JSONObject getData() {
		JSONObject data = new JSONObject();
		try {
			JSONObject progress = new JSONObject();
			// Copies each pref whose key starts with a progress prefix, with the type it was
			// stored as, e.g. NUMBER_PROGRESS_LEVEL_3 mapped to 12.
			for (Map.Entry<String, ?> e : prefs().getAll().entrySet())
				if (isProgress(e.getKey()))
					progress.put(e.getKey(), e.getValue());
			// If a JSONException is thrown, the object returned holds only what was put before it,
			// so it can lack remind.
			data.put("progress", progress).put("remind", remindRows());
		} catch (JSONException e) {
		}
		return data;
	}

	private JSONArray remindRows() throws JSONException {
		JSONArray remind = new JSONArray();
		SQLiteDatabase db = context.openOrCreateDatabase("Favorite.db", 0, null);
		try {
			// Rows are read in id order, so a restore inserts them in the same order.
			Cursor c = db.query("remind_tbl", null, null, null, null, null, "id");
			while (c.moveToNext()) {
				JSONObject row = new JSONObject();
				// Every column except id is copied as a string, so setData inserts the rows
				// without their old ids.
				for (int i = 0; i < c.getColumnCount(); i++)
					if (!c.getColumnName(i).equals("id"))
						row.put(c.getColumnName(i), c.getString(i));
				remind.put(row);
			}
			c.close();
		} catch (SQLiteException e) {
		} finally {
			db.close();
		}
		return remind;
	}

	/** Replaces the local data with a backup's; an empty backup changes nothing. */
	void setData(JSONObject data) throws JSONException {
		JSONArray remind = data.optJSONArray("remind");
		JSONObject progress = data.optJSONObject("progress");
		// Both keys must be present. Otherwise the method returns before clearAll runs, so a reply
		// without them leaves the local data as it was.
		if (remind == null || progress == null)
			return;
		clearAll();
		SQLiteDatabase db = context.openOrCreateDatabase("Favorite.db", 0, null);
		for (int i = 0; i < remind.length(); i++) {
			ContentValues values = new ContentValues();
			JSONObject row = remind.getJSONObject(i);
			for (Iterator<String> keys = row.keys(); keys.hasNext();) {
				String key = keys.next();
				// Every value goes back as a string, the form remindRows wrote it in.
				values.put(key, row.getString(key));
			}
			db.insert("remind_tbl", null, values);
		}
		db.close();
		SharedPreferences.Editor editor = prefs().edit();
		for (Iterator<String> keys = progress.keys(); keys.hasNext();) {
			String key = keys.next();
			// getInt also accepts a numeric string and throws on anything else. All progress is
			// written back as int.
			editor.putInt(key, progress.getInt(key));
		}
		editor.commit();
	}

	/** Clears the remind list and the level progress, as on sign-out. */
	public void clearAll() {
		SQLiteDatabase db = context.openOrCreateDatabase("Favorite.db", 0, null);
		try {
			db.delete("remind_tbl", null, null);
		} catch (SQLiteException e) {
		} finally {
			db.close();
		}
		SharedPreferences.Editor editor = prefs().edit();
		// Only progress keys are removed. For example, TOTAL_SCORE_LEVEL_2 goes, while other
		// settings in MY_REF stay.
		for (String key : prefs().getAll().keySet())
			if (isProgress(key))
				editor.remove(key);
		editor.commit();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("MY_REF", 0);
	}

	private static boolean isProgress(String key) {
		return key.startsWith(PROGRESS[0]) || key.startsWith(PROGRESS[1]);
	}
}
