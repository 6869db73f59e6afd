package com.elvetra.english.vocabulary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.data.WordEntry;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.prefs.AppPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

/**
 * WordRepository — access to the word database of a level.
 *
 * It handles:
 *
 *  - Opening/closing the word DB
 *  - Loading words and lessons
 *  - Merging translated meanings from assets/mean/
 *  - Saving learning progress
 *  - Updating lesson progress and level progress
 */
public class WordRepository {

    protected String dbPath;      // Full path to the word database file
    protected Context context;    // Saved context for AppHelper method calls

    /**
     * Constructor.
     *
     * @param context Android context (for AppHelper calls and asset reading)
     * @param level Level that determines the database file
     */
    public WordRepository(Context context, int level) {
        // With a null context, dbPath and context stay null. openDatabase then returns null, and
        // the load methods return empty lists.
        if (context != null) {
            this.dbPath = AppHelper.getDbFile(context, level);
            this.context = context;
        }
    }

    // ── Private helpers ───────────────────────────────────────

    /**
     * Finds which lesson number (1-16) a given lesson code belongs to.
     *
     * @param lessonStr Lesson string from word_tbl
     * @return Lesson number 1-16, or 0 if not found
     */
    private int findLessonIndex(String lessonStr) {
        // Linear scan that stops at the first lesson number whose code equals lessonStr. Codes
        // outside lessons 1 to 16 give 0.
        for (int i = 1; i <= 16; i++) {
            if (AppHelper.getLevelSecret(context, i).equals(lessonStr)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Opens the SQLite database file with the appropriate access mode.
     *
     * Reading: OPEN_READONLY | NO_LOCALIZED_COLLATORS, falling back to
     *          read-write with NO_LOCALIZED_COLLATORS.
     * Writing: CREATE_IF_NECESSARY with write-ahead logging.
     *
     * @param isReadOnly true for reading data, false for saving progress
     * @param level the level (for the synchronization key)
     * @return The opened database, or null if the file doesn't exist or can't be opened for writing
     */
    private SQLiteDatabase openDatabase(boolean isReadOnly, int level) {
        SQLiteDatabase database = null;
        if (dbPath != null) {
            File fileDb = new File(dbPath);

            // Only an existing file is ever opened, so CREATE_IF_NECESSARY never creates a new
            // database here.
            if (fileDb.exists()) {
                // The synchronization key is the same for both read and write
                // to the same database.
                String lock = AppHelper.getDbFileName(level);

                // Readers and writers exclude each other only if getDbFileName returns the same
                // String instance for a level. Equal but distinct strings lock separately.
                synchronized (lock) {
                    if (isReadOnly) {
                        try {
                            database = SQLiteDatabase.openDatabase(dbPath, null,
                                    SQLiteDatabase.OPEN_READONLY |
                                            SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                        } catch (Exception ex) {
                            // Fallback: open read-write, still without localized collators
                            database = SQLiteDatabase.openDatabase(dbPath, null,
                                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                        }
                    } else {
                        try {
                            // Open for WRITING (saving progress).
                            database = SQLiteDatabase.openDatabase(dbPath, null,
                                    SQLiteDatabase.CREATE_IF_NECESSARY);

                            // If this throws, the handle is already assigned and is still returned
                            // open.
                            database.enableWriteAheadLogging();
                        } catch (Exception ex) {
                            // Silent failure — if we can't write, we just don't save
                        }
                    }
                }
            }
        }
        return database;
    }

    // ── Public API ────────────────────────────────────────────

    /**
     * Loads translations for each word from an asset text file
     * (mean/{level}/mean_{language}.txt), one line per word in list order.
     * Nothing is done for Vietnamese.
     *
     * @param alWords List of WordDetail objects to update
     * @param context Android context (for preferences and asset reading)
     * @param level The level whose translation file to load
     */
    public static void applyMeanings(ArrayList<WordDetail> alWords, Context context, int level) {

        // Get the language code preference
        String language = AppPreferences.getCodeLanguage(context);

        // Skip if Vietnamese — DB already has Vietnamese meanings
        if (language.equals("vi")) {
            return;
        }

        // Read all meanings into an ArrayList<String>
        ArrayList<String> alMeans = new ArrayList<>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("mean/" + level + "/mean_" + language + ".txt")));

            String line;
            while ((line = br.readLine()) != null) {
                // Lines are trimmed and lowercased. Line i belongs to word i, in the id order
                // loadWords returns.
                alMeans.add(line.trim().toLowerCase(Locale.getDefault()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (br != null) br.close();
            } catch (Exception ex) {
            }
        }

        // Any count mismatch, including a missing file (zero lines), blanks every meaning. For
        // example, 120 words against 119 lines clears all 120. In both branches, the type is
        // always cleared.
        if (alWords.size() == alMeans.size()) {
            // Lists are parallel — element i in words corresponds to element i in means
            for (int i = 0; i < alWords.size(); i++) {
                WordDetail w = alWords.get(i);
                w.setSoundName(alMeans.get(i));
                w.setTitle(""); // Clear the type
            }
        } else {
            // Sizes don't match — clear meaning and type
            for (int i = 0; i < alWords.size(); i++) {
                WordDetail wordDetail = alWords.get(i);
                wordDetail.setSoundName("");
                wordDetail.setTitle("");

            }
        }
    }

    /**
     * Loads all words for a given level from its database,
     * then applies translated meanings.
     *
     * @param level Level
     * @return An ArrayList of WordDetail objects for the given level
     */
    public ArrayList<WordDetail> loadWords(int level) {

        ArrayList<WordDetail> alResult = new ArrayList<>();

        SQLiteDatabase database = this.openDatabase(true, level);

        if (database != null) {
            Cursor cursor = null;

            // Only rows whose class column equals this level key are loaded. The rows of other
            // levels are skipped.
            String levelKey = AppHelper.getLevelKey(context, level);

            String sqlCmd = String.format(Locale.ENGLISH,
                    "SELECT * FROM word_tbl where class = '%s' order by id asc",
            levelKey);

            String lock = AppHelper.getDbFileName(level);
            synchronized (lock) {
                try {
                    cursor = database.rawQuery(sqlCmd, null);
                } catch (Exception ex) {
                    // Query failed — cursor stays null, nothing gets loaded
                }

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        WordDetail word = new WordDetail();

                        word.setIndex(cursor.getInt(cursor.getColumnIndex("id")));
                        word.setText(cursor.getString(cursor.getColumnIndex("word")));
                        word.setTranslation(cursor.getString(cursor.getColumnIndex("pro")));
                        word.setTitle(cursor.getString(cursor.getColumnIndex("type")));
                        word.setSoundName(cursor.getString(cursor.getColumnIndex("meaning")).toLowerCase(Locale.getDefault()));
                        word.setHint(cursor.getString(cursor.getColumnIndex("mp3")));
                        word.setNote(cursor.getString(cursor.getColumnIndex("mp3_example")));
                        word.setRightStreak(cursor.getInt(cursor.getColumnIndex("num_correct")));
                        word.setAttempts(cursor.getInt(cursor.getColumnIndex("num_total")));
                        word.setCompletePercent(cursor.getInt(cursor.getColumnIndex("complete_percent")));
                        word.setMeaning(cursor.getString(cursor.getColumnIndex("example_en")));
                        word.setPronunciation(cursor.getString(cursor.getColumnIndex("example_vi")));
                        // The lesson code stored here is what loadWordsByLesson compares against.
                        word.setText2(cursor.getString(cursor.getColumnIndex("lesson")));

                        // Store the level number
                        word.setCls(level);

                        alResult.add(word);
                    }
                }

                // Close cursor first, then database
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ex) {
                    }
                }
                try {
                    // The database is closed inside the lock and before applyMeanings, so asset
                    // reading happens without holding the lock.
                    database.close();
                } catch (Exception ex) {
                }
            }

            // Apply translations from the asset text file.
            applyMeanings(alResult, context, level);
        }

        return alResult;
    }

    /**
     * Loads only the words for a specific lesson.
     * All words of the level are loaded and then filtered by lesson.
     *
     * @param level Level
     * @param lesson Lesson number (1-16)
     * @return Words belonging to that lesson only
     */
    public ArrayList<WordDetail> loadWordsByLesson(int level, int lesson) {
        String levelStr = AppHelper.getLevelSecret(context, lesson);
        // The whole level is reloaded and translated on every call, then filtered on the lesson
        // code for this lesson number.
        ArrayList<WordDetail> alAll = loadWords(level);
        ArrayList<WordDetail> alResult = new ArrayList<>();
        for (int i= 0; i < alAll.size(); i++) {
            WordDetail wordDetail = alAll.get(i);
            if (wordDetail.getText2().equals(levelStr)) {
                alResult.add(wordDetail);
            }
        }
        return alResult;
    }

    /**
     * Saves learning progress for a list of words back to the database.
     * Stops at the first failed update.
     *
     * @param alWords Words with updated progress values (numCorrect, numTotal, completePercent)
     * @param level The level these words belong to
     */
    public void saveProgress(ArrayList<WordDetail> alWords, int level) {
        SQLiteDatabase database = this.openDatabase(false, level);

        if (database != null) {
            for (WordDetail word : alWords) {
                ContentValues values = new ContentValues();
                values.put("num_correct", word.getRightStreak());
                values.put("num_total", word.getAttempts());
                // Only the three progress columns are written. Word text and meanings in word_tbl
                // are never changed here.
                values.put("complete_percent", word.getCompletePercent());

                String lock = AppHelper.getDbFileName(level);
                // The lock is taken per word rather than for the whole loop.
                synchronized (lock) {
                    try {
                        database.update("word_tbl", values, "id=" + word.getIndex(), null);
                    } catch (Exception ex) {
                        // There is no transaction, so words updated before the failure keep their
                        // new values and later words are not saved.
                        break;
                    }
                }
            }

            try { database.close(); } catch (Exception ex) {}
        }
    }

    /**
     * Loads all lessons for a level from lesson_tbl.
     * "Bài" in lesson names is replaced with "درس".
     *
     * @param level Level
     * @return ArrayList of WordEntry objects, one per lesson
     */
    public ArrayList<WordEntry> loadLessons(int level) {
        Cursor cursor = null;
        ArrayList<WordEntry> alResult = new ArrayList<>();

        SQLiteDatabase database = this.openDatabase(true, level);

        if (database != null) {
            String sqlCmd = String.format(Locale.ENGLISH,
                    "SELECT * FROM lesson_tbl order by lesson asc");

            String lock = AppHelper.getDbFileName(level);
            synchronized (lock) {
                try {
                    cursor = database.rawQuery(sqlCmd, null);
                } catch (Exception ex) {}

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        WordEntry entry = new WordEntry();

                        try {
                            // Only the name read is guarded. A failure reading the other columns
                            // ends the method with an exception.
                            entry.setName(cursor.getString(cursor.getColumnIndex("name"))
                                    .replace("Bài", "درس"));
                        } catch (Exception ex) {
                            // Name could not be read; it is left unset
                        }
                        entry.setImage(cursor.getString(cursor.getColumnIndex("img")));
                        entry.setId(cursor.getInt(cursor.getColumnIndex("lesson")));
                        entry.setTotalWords(cursor.getInt(cursor.getColumnIndex("total_word")));
                        entry.setReviewedCount(cursor.getInt(cursor.getColumnIndex("num_correct")));
                        entry.setCorrectCount(cursor.getInt(cursor.getColumnIndex("num_total")));
                        entry.setProgress(cursor.getInt(cursor.getColumnIndex("complete_percent")));

                        alResult.add(entry);
                    }
                }

                if (cursor != null) {
                    try { cursor.close(); } catch (Exception ex) {}
                }
                try {
                    database.close();
                } catch (Exception ex) {
                }
            }
        }

        return alResult;
    }

    /**
     * Updates lesson progress AND recalculates level progress.
     *
     * Words are grouped by lesson; each lesson gets the summed num_correct and
     * num_total and the average complete_percent (capped at 100).
     * The average of the lessons' averages is stored as the level progress
     * when it is higher than the stored value.
     *
     * @param level Level whose lessons to update
     */
    public void updateLessonProgress(int level) {
        SQLiteDatabase database = null;
        Cursor cursor = null;

        String sqlCmd =
                String.format(Locale.ENGLISH, " SELECT lesson ,COUNT(id) as count,SUM(num_correct) as sum_correct,SUM(num_total) as sum_total,SUM(complete_percent) as sum_percent "
                        + " FROM word_tbl "
                        + " WHERE class = '%s' "
                        + " GROUP BY lesson ",
                        AppHelper.getLevelKey(context, level));

        database = this.openDatabase(false, level);

        if (database != null) {
            // Accumulate metrics for computing the level progress.
            int sumAllPercent = 0;
            int totalLessons = 0;

            try {
                // The query runs outside the lock. Only the lesson_tbl updates below are
                // synchronized.
                cursor = database.rawQuery(sqlCmd, null);
            } catch (Exception ex) {
                // Query failed — cursor stays null, nothing is processed
            }

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    values.put("num_correct", cursor.getInt(cursor.getColumnIndex("sum_correct")));
                    values.put("num_total", cursor.getInt(cursor.getColumnIndex("sum_total")));

                    // Calculate and clamp the completion percentage (max 100%)
                    int sumPerc = cursor.getInt(cursor.getColumnIndex("sum_percent"));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));

                    // Groups whose code matches no lesson number are still counted toward the
                    // level average, even though nothing is written for them.
                    totalLessons += 1;
                    // Integer division truncates. For example, percents 100, 100, 50 and 0 give
                    // 250 / 4 = 62. The unclamped average is added, so the level value can exceed
                    // 100 even though each stored lesson value is capped. For example, lesson
                    // averages of 120 and 80 store 100 and 80 but give a level value of 100.
                    sumAllPercent += sumPerc / count;

                    if (sumPerc / count > 100)
                        values.put("complete_percent", 100);
                    else
                        values.put("complete_percent", sumPerc / count);

                    try {
                        // Get the lesson number for this group (1-16)
                        String lessonStr = cursor.getString(cursor.getColumnIndex("lesson"));
                        int lessonNo = findLessonIndex(lessonStr);

                        if (lessonNo > 0) {
                            String lock = AppHelper.getDbFileName(level);
                            synchronized (lock) {
                                try {
                                    database.update("lesson_tbl", values, "lesson = " + lessonNo, null);
                                } catch (Exception ex) {
                                    // A failed update stops processing the remaining groups. The
                                    // level progress is still computed from the groups seen so
                                    // far.
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                    }
                }

                // Persist the completion average across lessons as the level progress (0-100%)
                if (totalLessons != 0) {
                    // The stored level progress is only ever raised, never lowered.
                    if (sumAllPercent / totalLessons > PrefsStore.getLevelProgress(context, level)) {
                        PrefsStore.setLevelProgress(context, level, sumAllPercent / totalLessons);
                    }
                }

                // Close resources in proper order: cursor first, then database handle
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ex) {

                    }
                }

                try {
                    database.close();
                } catch (Exception ex) {

                }
            }

        }
    }
}
