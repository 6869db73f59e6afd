/*
 * Keeps favorite and remind word lists in two tables with the same columns, favorite_tbl and
 * remind_tbl, inside Favorite.db. The constructor opens one shared writable handle and makes sure
 * both tables exist. Every save, update, load and delete then goes through that handle while
 * holding the static lock. closeDatabase, which clearReminds also calls, sets the handle to null;
 * after that those methods return 0, -1 or an empty list, while nextRemind still works because it
 * fetches its own handle. Rows are matched to WordDetail objects by the item_id and cls pair, and
 * a favoriteId of -1 selects favorite_tbl while any other value selects remind_tbl.
 */
package com.elvetra.english.vocabulary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvetra.english.vocabulary.data.WordDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/*
 * This helper used to handle Favorite.db
 * */

public class VocabularyDbHelper extends SQLiteOpenHelper {

	/**
	 * The shared handle stays null if getWritableDatabase threw in the constructor, and it becomes
	 * null again after closeDatabase.
	 */
	SQLiteDatabase database = null;
	/**
	 * Every block that uses the shared handle synchronizes on this object, and being static it is
	 * one monitor for all instances.
	 */
	public final static String lock = VocabularyDbHelper.class.getName();

	public VocabularyDbHelper(Context context) {
		super(context, "Favorite.db", null, 1);

		// open database
		synchronized (lock) {
			try {
				database = this.getWritableDatabase();
			} catch(Exception ex) {
			}
			// Calling onCreate directly is harmless because both statements use CREATE TABLE IF
			// NOT EXISTS, and onCreate skips a null handle.
			onCreate(database);
		}
	}

	public long updateRemindEntry(final WordDetail word) {
		if (word == null)
			return 0;

		long result = -1;

		if (database != null) {
			ContentValues values = new ContentValues();

			// Column names differ from the getters: mean holds getSoundName, pro holds
			// getTranslation, type holds getTitle and example_en holds getMeaning. loadEntries
			// reads them back with the same mapping.
			values.put("mean", word.getSoundName());
			values.put("word", word.getText());
			values.put("pro", word.getTranslation());
			values.put("type", word.getTitle());
			values.put("example_en", word.getMeaning());

			Date currentDate = new Date();
			// The year-first, zero-padded text sorts as a string in date order, which the add_date
			// DESC query in loadEntries relies on; rows added on the same day share one value.
			String sdf = new SimpleDateFormat("yyyy/MM/dd").format(currentDate);
			values.put("add_date", sdf);

			// The filter contains only the two formatted ints, so it selects the remind row for
			// this word; the update returns 0 when no such row exists.
			String where = String.format(Locale.ENGLISH, "item_id = %d and cls = %d",
					word.getIndex(), word.getCls());

			synchronized (lock) {
				try {
					// Exceptions are swallowed, so a failed update leaves result at -1.
					result = database.update("remind_tbl", values, where, null);
				} catch(Exception ex) {
				}
			}
		}

		return result;
	}

	/*
	 * This function used to save a favorite word (favoriteId == -1)
	 * or a remind word (any other value)
	 */
	public long saveEntry(final WordDetail word, final int favoriteId) {
		if (word == null)
			return 0;

		long result = -1;

		if (database != null) {
			ContentValues values = new ContentValues();

			values.put("item_id", word.getIndex());
			values.put("cls", word.getCls());
			values.put("lesson", word.getText2());
			values.put("mean", word.getSoundName());
			values.put("word", word.getText());
			values.put("pro", word.getTranslation());
			values.put("type", word.getTitle());
			values.put("mp3", word.getHint());
			values.put("example_en", word.getMeaning());
			values.put("example_vi", word.getPronunciation());
			values.put("mp3_example", word.getNote());

			Date currentDate = new Date();
			String sdf = new SimpleDateFormat("yyyy/MM/dd").format(currentDate);
			values.put("add_date", sdf);

			synchronized (lock) {
				try {
					if (favoriteId == -1) {
						result = database.insert("favorite_tbl", null, values);
					} else {

						// Before inserting a remind, any row with the same item_id and cls is
						// deleted, so the word keeps one row and receives a new, higher id; when
						// cls is 14 nothing is deleted and rows accumulate.
						if (word.getCls() != 14) {
							database.delete(
									"remind_tbl",
									String.format(Locale.ENGLISH, "item_id = %d and cls = %d",
											word.getIndex(), word.getCls()),
									null);
						}

						// insert returns the new row id, or -1 when it fails.
						result = database.insert("remind_tbl", null, values);
					}
				} catch (Exception ex) {
				}
			}
		}

		return result;
	}

	/*
	 * This function used to load remind/favorite words
	 */
	public ArrayList<WordDetail> loadEntries(final int favoriteId) {

		ArrayList<WordDetail> alResult = new ArrayList<WordDetail>();

		if (database != null) {
			String sqlCmd;
			String table_name = "remind_tbl";
			if (favoriteId == -1) {
				table_name = "favorite_tbl";
			}
			synchronized (lock) {
				// table_name is always one of the two fixed names, so concatenating it is limited
				// to those tables.
				sqlCmd = "select * from " + table_name + " order by add_date DESC";

				Cursor cursor = database.rawQuery(sqlCmd, null);

				// An empty table makes moveToFirst return false, so the method returns an empty
				// list.
				if (cursor != null && cursor.moveToFirst()) {
					do {
						WordDetail word = new WordDetail();

						word.setIndex(cursor.getInt(cursor
								.getColumnIndex("item_id")));
						word.setCls(cursor.getInt(cursor.getColumnIndex("cls")));
						word.setText(cursor.getString(cursor
								.getColumnIndex("word")));
						word.setSoundName(cursor.getString(cursor
								.getColumnIndex("mean")));
						word.setTranslation(cursor.getString(cursor
								.getColumnIndex("pro")));
						word.setTitle(cursor.getString(cursor
								.getColumnIndex("type")));
						// The stored add_date text is returned through hint2.
						word.setHint2(cursor.getString(cursor
								.getColumnIndex("add_date")));
						word.setHint(cursor.getString(cursor
								.getColumnIndex("mp3")));
						word.setMeaning(cursor.getString(cursor
								.getColumnIndex("example_en")));
						word.setPronunciation(cursor.getString(cursor
								.getColumnIndex("example_vi")));
						word.setNote(cursor.getString(cursor
								.getColumnIndex("mp3_example")));

						// if this load favorite word, set selected to true
						if (favoriteId == -1) {
							word.setSelected(true);
						}

						// -2 is the value syncFavoriteFlags passes; it reads remind_tbl and flags
						// every word as played.
						if (favoriteId == -2) {
							word.setPlayed(true);
						}

						alResult.add(word);
					} while (cursor.moveToNext());
				}

				if (!cursor.isClosed())
					cursor.close();
			}
		}
		return alResult;
	}

	public void closeDatabase() {
		try {
			if (database != null && database.isOpen()) {
				database.close();
			}
		} catch(Exception ex) {
		}

		// Once this is null, every method that uses the field takes its null branch until a new
		// helper is constructed.
		database = null;
	}

	/*
	 * This function used to load all remind word
	 * and check in alAllWords if item did in alReminds, set isPlayed = true
	 */
	public void syncFavoriteFlags(final ArrayList<WordDetail> alAllWords) {

		// First every played flag is reset, then each remind is matched against all words on both
		// keys. For example, a remind (5, 3) sets played on the word with index 5 and cls 3, but
		// not on the word (5, 4).
		ArrayList<WordDetail> alReminds = loadEntries(-2);

		for (WordDetail w : alAllWords) {
			w.setPlayed(false);
		}

		for (WordDetail wr : alReminds) {
			for (WordDetail wo : alAllWords) {
				if (wo.getIndex() == wr.getIndex()
						&& wo.getCls() == wr.getCls()) {
					wo.setPlayed(true);
				}
			}
		}
	}

	/*
	 * This function used to remove all remind words
	 */
	public long clearReminds() {
		long result = 0;
		if (database == null)
			return result;

		synchronized (lock) {
			// A null where clause deletes every row and returns the count; the following
			// closeDatabase makes this instance unusable for the field-based methods.
			result = database.delete("remind_tbl", null, null);
		}

		closeDatabase();

		return result;
	}

	/*
	 * This function used to remove 1 favorite or remind word
	 */
	public long removeEntry(final WordDetail word, final int isFavorite) {
		long result = 0;

		if (database == null || word == null)
			return result;

		synchronized (lock) {

			// Matches on the item_id and cls pair, like saveEntry and updateRemindEntry.
			if (isFavorite == -1) {
				// Both tables are matched with bound arguments built from the two ints.
				result = database.delete("favorite_tbl",
						"item_id=? and cls=?", new String[] { "" + word.getIndex(), "" + word.getCls() });
			} else {
				result = database.delete("remind_tbl",
						"item_id=? and cls=?", new String[] { "" + word.getIndex(), "" + word.getCls() });
			}
		}
		return result;
	}

	/*
	 * @param remindId
	 * 
	 * This function used to load the first remind whose id is greater than remindId
	 */
	public WordDetail nextRemind(int remindId) {
		WordDetail remind = null;

		// Uses its own handle from getWritableDatabase rather than the field, so it still runs
		// after closeDatabase.
		SQLiteDatabase db = this.getWritableDatabase();
		if (db != null) {

			Cursor cursor = null;

			synchronized (lock) {
				try {
					// Ordering by id ascending returns the nearest higher id; with rows 3, 7 and 9
					// and a remindId of 3, the row with id 7 is returned.
					cursor = db.rawQuery("select * from remind_tbl where id > "
							+ remindId + " order by id ASC", null);

				} catch (Exception ex) {

				}

				// Returns null when no row has a larger id. If the word column is null or empty,
				// it returns a WordDetail with only the row id set, so the next call moves on.
				if (cursor != null && cursor.moveToFirst()) {
					remind = new WordDetail();

					int id = 0;
					int item_id = 0;
					String word = "";
					String mean = "";
					String pro = "";
					String type = "";

					try {
						// If a column lookup throws, the values read so far are kept and the rest
						// keep their defaults.
						id = cursor.getInt(cursor.getColumnIndex("id"));
						item_id = cursor.getInt(cursor.getColumnIndex("item_id"));
						word = cursor.getString(cursor.getColumnIndex("word"));
						mean = cursor.getString(cursor.getColumnIndex("mean"));
						pro = cursor.getString(cursor.getColumnIndex("pro"));
						type = cursor.getString(cursor.getColumnIndex("type"));
					} catch (Exception e) {
					}

					// The position carries the remind_tbl id, which a caller can pass back as
					// remindId to step through the table.
					remind.setPosition(id);
					if (word != null && !word.equals("")) {
						remind.setIndex(item_id);
						remind.setText(word);
						remind.setSoundName(mean);
						remind.setTranslation(pro);
						remind.setTitle(type);
					}
				}

				try {
					if (!cursor.isClosed())
						cursor.close();
				} catch (Exception e) {

				}

			}
		}

		return remind;
	}

	// Database creation sql statement
	private static final String DATABASE_CREATE_FAVORITE_TABLE =
			"CREATE TABLE IF NOT EXISTS favorite_tbl(" + "id INTEGER PRIMARY KEY "
					+ "  AUTOINCREMENT UNIQUE, item_id INTEGER, cls INTEGER,"
					+ " lesson INTEGER, word TEXT, mean TEXT, pro TEXT,"
					+ " type TEXT, mp3 TEXT, example_en TEXT, "
					+ "example_vi TEXT, mp3_example TEXT, "
					+ "num_correct INTEGER, num_total INTEGER, complete_percent INTEGER, add_date VARCHAR"
					+ "(10)" + ");";

	/**
	 * Both tables have the same columns; num_correct, num_total and complete_percent are neither
	 * written nor read in this class.
	 */
	private static final String DATABASE_CREATE_REMIND_TABLE =
			"CREATE TABLE IF NOT EXISTS remind_tbl(" + "id INTEGER PRIMARY KEY " +
					"  AUTOINCREMENT UNIQUE, item_id INTEGER, cls INTEGER," + " lesson INTEGER, " +
					"word TEXT, mean TEXT, pro TEXT," + " type TEXT, mp3 TEXT, example_en TEXT, " +
					"example_vi TEXT, mp3_example TEXT, " +
					"num_correct INTEGER, num_total INTEGER, complete_percent INTEGER, add_date VARCHAR" +
					"(10)" + ");";

	@Override
	public void onCreate(SQLiteDatabase database) {
		if (database != null) {
			database.execSQL(DATABASE_CREATE_FAVORITE_TABLE);
			database.execSQL(DATABASE_CREATE_REMIND_TABLE);
		}
	}

	/**
	 * Both tables are dropped and recreated, so an upgrade discards every saved favorite and
	 * remind.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (db == null)
			return;

		// Drop tables if exists
		synchronized (lock) {
			db.execSQL("DROP TABLE IF EXISTS favorite_tbl");
			db.execSQL("DROP TABLE IF EXISTS remind_tbl");
		}

		this.onCreate(db);
	}

}
