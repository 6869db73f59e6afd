/*
 * Stores one row per spoken question in an SQLite table and reads the rows back as Question
 * objects. The constructor opens a writable database and creates the table, so saveItem and
 * loadItems work right after construction. Every database use is serialized on the shared TAG
 * lock. loadItems closes the database when it finishes, so later calls on the same helper find no
 * database.
 */
package com.elvetra.libs.speaking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvetra.tienganhlopx.games.question.Question;

import java.util.ArrayList;

public class SpeakingDatabaseHelper extends SQLiteOpenHelper {
	public static final String TAG = SpeakingDatabaseHelper.class.getName();
	SQLiteDatabase database = null;

	public SpeakingDatabaseHelper(Context context) {
		super(context, "Remind.db", null, 1);
		// TAG is a single static String object, so all helper instances share this lock.
		synchronized (TAG) {

			try {
				database = getWritableDatabase();
			} catch (Exception ex) {
			}
			// Called directly so the table exists even when the database file was already there;
			// onCreate ignores the null left by a failed open.
			onCreate(database);
		}
	}

	/**
	 * Returns 0 for a null item, -1 when no database is open, and otherwise the insert result,
	 * which SQLite gives as -1 on failure.
	 */
	public long saveItem(Question item) {
		long id = 0;
		if (item == null) {
			id = 0;
		} else if (database == null) {
			id = -1;
		} else {
			ContentValues cv = new ContentValues();
			cv.put("item_id", item.getIndex());
			cv.put("name", item.getText());
			cv.put("type", item.getCleanText());
			cv.put("star", item.getLevel());
			cv.put("star_talk", item.getHintCount());
			synchronized (TAG) {

				// Deleting rows with the same clean text first keeps at most one row per question,
				// so the newest save replaces the older one.
				id = database.delete("speaking_tbl", "type=?", new String[] { String.valueOf(item.getCleanText()) });
				id = database.insert("speaking_tbl", null, cv);
			}

		}
		return id;
	}

	public ArrayList loadItems(boolean order) {
		ArrayList items = new ArrayList();
		if (database == null) {

		} else {
			synchronized (TAG) {
				Cursor cursor = null;
				// true lists the newest saves first, false the oldest first.
				if (order == true) {
					cursor = database.rawQuery("select * from " + "speaking_tbl" + " order by id DESC", null);
				} else {
					cursor = database.rawQuery("select * from " + "speaking_tbl" + " order by id ASC", null);
				}
				if (cursor != null && cursor.moveToFirst()) {
					do {
						Question item = new Question();
						int id = cursor.getColumnIndex("item_id");
						if (id >= 0) {
							item.setIndex(cursor.getInt(id));
						}
						id = cursor.getColumnIndex("name");
						if (id >= 0) {
							item.setText(cursor.getString(id));
						}
						id = cursor.getColumnIndex("star");
						if (id >= 0) {
							item.setLevel(cursor.getInt(id));
						}
						id = cursor.getColumnIndex("star_talk");
						if (id >= 0) {
							item.setHintCount(cursor.getInt(id));
						}
						id = cursor.getColumnIndex("type");
						if (id >= 0) {
							item.setCleanText(cursor.getString(id));
						}
						if (!item.getText().equals("")) {
							items.add(item);
						}

					} while (cursor.moveToNext());
				}

				if (cursor.isClosed() == false) {
					cursor.close();
				}
				// From here on database is null, so further calls on this helper return an empty
				// list or -1.
				closeDatabase();
			}

		}

		return items;
	}

	public void closeDatabase() {
		try {
			if (database != null && database.isOpen()) {

				database.close();
			}
		} catch (Exception ex) {
		}

		database = null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (db != null) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + "speaking_tbl" + "(id INTEGER PRIMARY KEY   AUTOINCREMENT, item_id INTEGER, name TEXT, type TEXT, star INTEGER, star_talk INTEGER);");
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (db != null) {
			synchronized (TAG) {
				db.execSQL("DROP TABLE IF EXISTS " + "speaking_tbl");
			}

			onCreate(db);
		}

	}

}
