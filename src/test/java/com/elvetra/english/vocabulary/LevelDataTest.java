/*
 * Copies the bundled level data into writable storage and opens each of the eight level databases,
 * levels 6 to 13, read-only. In each database, the word rows for a lesson are found through the
 * hashed class and lesson values made from the app's key. Every lesson must have more than five
 * words and exactly its stored total_word. Each translation asset per language, Vietnamese aside,
 * must have one line per word of the level.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvetra.crypto.KeyProvider;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.util.DbFileNames;
import com.elvetra.libs.dialog.AssetCopier;
import com.elvetra.libs.dialog.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {

	@Test
	public void copiedLevelDataHoldsEachLessonsWordsUnderTheProjectKeys() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		File dir = StorageUtils.getWritableDir(ctx, ".tienganhlopx", 7 * 1024 * 1024L, true);
		AssetCopier.copyAssets(ctx.getAssets(), ctx, "data", dir.getAbsolutePath());
		// Indexed by level minus 6, so level 6 takes entry 0 and level 13 takes entry 7.
		String[] files = {DbFileNames.DB_FILE_6, DbFileNames.DB_FILE_7, DbFileNames.DB_FILE_8, DbFileNames.DB_FILE_9,
				DbFileNames.DB_FILE_10, DbFileNames.DB_FILE_11, DbFileNames.DB_FILE_12, DbFileNames.DB_FILE_13};
		String key = ctx.getString(R.string.key);
		for (int level = 6; level <= 13; level++) {
			File file = StorageUtils.findFile(ctx, ".tienganhlopx/data", files[level - 6]);
			// NO_LOCALIZED_COLLATORS skips the locale setup that opening a database otherwise
			// does.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
					SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			Cursor lessons = db.rawQuery("SELECT * FROM lesson_tbl order by lesson asc", null);
			assertTrue(lessons.getCount() > 0);
			while (lessons.moveToNext()) {
				// word_tbl holds hashed class and lesson keys, not plain numbers; the lesson
				// number comes from lesson_tbl's first column.
				Cursor words = db.rawQuery("SELECT id FROM word_tbl WHERE class = ? AND lesson = ?", new String[] {
						KeyProvider.md5Salted(key, level), KeyProvider.md5SaltedSecondary(key, lessons.getInt(0))});
				assertTrue(words.getCount() > 5);
				// The stored total_word must match the words actually found for that lesson.
				assertEquals(lessons.getInt(lessons.getColumnIndex("total_word")), words.getCount());
			}
			// Every word of the level, across all its lessons, for the line counts below.
			Cursor all = db.rawQuery("SELECT id FROM word_tbl WHERE class = ?", new String[] {KeyProvider.md5Salted(key, level)});
			for (String language : ctx.getResources().getStringArray(R.array.LanguageCodes)) {
				// Each entry is a name and a code separated by a comma; the trimmed second part is
				// the code.
				String code = language.split(",")[1].trim();
				// Vietnamese is skipped, as no meaning file is read for it here.
				if (!code.equals("vi")) {
					BufferedReader in = new BufferedReader(new InputStreamReader(
							ctx.getAssets().open("mean/" + level + "/mean_" + code + ".txt")));
					// The code is the assert message, so a failure names the language; one line
					// per word is required.
					assertEquals(code, all.getCount(), in.lines().count());
				}
			}
			db.close();
		}
	}
}
