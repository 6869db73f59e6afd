/*
 * Drives the lesson screens of level 6 under Robolectric with a paused main looper. Before each
 * test, level data is copied to pinned external storage and WordPacks is started. Most tests then
 * reach a screen through openLevel6 or openUnit2 and check the next activity each click starts.
 * waitFor, started, row and words are the shared steps. waitFor pumps the main looper so that work
 * posted from background threads gets delivered. started pops one queued intent at a time, so
 * every start a screen makes, such as the audio-pack download, must be taken off before the one
 * under test can be checked.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.libs.dialog.AssetCopier;
import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.chat.MainChatActivity;
import com.elvetra.libs.speaking.SpeakingActivity;
import com.elvetra.libs.translate.PopupDictionaryActivity;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.hosts.LocalHosts;
import standin.hosts.WordPacks;

/** The lessons of a level, opened from the levels tab, and the download of its audio pack. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LessonsTest {
	/**
	 * The same application instance is shared by the database helper, preferences and assets used
	 * in every test.
	 */
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void installLevelData() throws Exception {
		// Pins storage before getWritableDir resolves a folder, so the data lands where this
		// test's screens look for it.
		MainActivityTest.ownExternalStorage();
		// The size argument is 7 * 1024 * 1024 = 7,340,032 bytes; the L keeps the product a long.
		File dir = StorageUtils.getWritableDir(ctx, ".tienganhlopx", 7 * 1024 * 1024L, true);
		AssetCopier.copyAssets(ctx.getAssets(), ctx, "data", dir.getAbsolutePath());
		// Marks external storage as mounted for code that checks its state before reading the
		// copied files.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WordPacks.start();
	}

	/**
	 * Up to 400 rounds of 20 ms, about 8 seconds, each one running the main-looper tasks that are
	 * due; the final assert fails the test if the condition never held.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			// With the looper paused, results posted to the main thread only run here.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static View row(ListView list, int i) {
		// Adapter positions count the header rows, so item i sits after them; passing null builds
		// a fresh row view each call.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	/** Taps the first level of the main screen's levels tab; the lessons screen once its three lessons are listed. */
	LessonActivity openLevel6() throws Exception {
		// Walks the real start path through Splash so the level list comes from the installed
		// data.
		MainActivity main = MainActivityTest.startApp();
		ListView levels = main.findViewById(R.id.list_view);
		waitFor(() -> levels.getAdapter() != null && levels.getAdapter().getCount() > 0);
		// The row's item_home view is the one that takes the tap.
		row(levels, 0).findViewById(R.id.item_home).performClick();
		Intent open = started(main, LessonActivity.class);
		assertEquals(6, open.getIntExtra("EXTRA_PUT_CLASS", 0));
		// Builds the lessons screen from the very intent the main screen sent, extras included.
		LessonActivity activity = Robolectric.buildActivity(LessonActivity.class, open).setup().get();
		ListView list = activity.findViewById(android.R.id.list);
		// With header rows, getAdapter returns a wrapper whose count includes header and footer
		// rows as well as lessons.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		return activity;
	}

	static Intent started(Activity activity, Class<?> screen) throws Exception {
		// Waits because the start may be posted from a background load.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// Removes the intent from the queue, so the next call sees the next start.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static int words(Intent intent, String extra) {
		// The extra holds a serialized ArrayList of words; only its size is returned.
		return ((ArrayList<?>) AppUtils.deserialize(intent.getByteArrayExtra(extra))).size();
	}

	@Test
	public void levelShowsItsLessonsAndFetchesTheAudioPack() throws Exception {
		// Edits the copied level-6 database before the screen opens, so the first lesson row reads
		// 40 percent.
		SQLiteDatabase level = SQLiteDatabase.openDatabase(StorageUtils.findFile(ctx, ".tienganhlopx/data", "tienganhlop6_encode_v3.db").getPath(), null, 0);
		level.execSQL("update lesson_tbl set complete_percent = 40 where lesson = 1");
		level.close();
		LessonActivity activity = openLevel6();
		ListView list = activity.findViewById(android.R.id.list);
		View first = row(list, 0);
		assertEquals("Unit 1: My New School", text(first, R.id.txtName));
		// Lesson 1 holds six words.
		assertEquals(ctx.getString(R.string.total_word) + " 6", text(first, R.id.txtTotalWord));
		assertEquals(40, ((NumberProgressBar) first.findViewById(R.id.number_progress_bar)).getProgress());

		// Opening a level starts the audio-pack download for a result by itself, without a tap.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent download = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("http://downloads.example/word_play/6_v1.zip", download.getStringExtra("url"));
		// Runs the download screen from that same intent until it finishes itself.
		DownloadActivity downloading = Robolectric.buildActivity(DownloadActivity.class, download).setup().get();
		waitFor(downloading::isFinishing);
		// 200 is the result code the download screen returns on success, and the one fed back
		// below.
		assertEquals(200, shadowOf(downloading).getResultCode());
		File audio = StorageUtils.findFile(ctx, ".tienganhlopx/data/6_v1/audio", "school.mp3");
		// At least 50 files in the audio folder show that the pack was unpacked, not just fetched.
		assertTrue(audio.getParentFile().list().length >= 50);

		// Delivers the download's result to the lessons screen as the system would.
		shadowOf(activity).receiveResult(download, 200, null);
		assertEquals(ctx.getString(R.string.download_data_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lessonMenuAndRowsPlayAndRemindTheirWords() throws Exception {
		// A language is set first; MainActivityTest shows that with an empty code the game click
		// opens a language chooser instead of the game.
		AppPreferences.setCodeLanguage(ctx, "vi");
		LessonActivity activity = openLevel6();
		// Takes the automatic download start off the queue so the following checks see the clicks'
		// starts.
		started(activity, DownloadActivity.class);
		activity.menuButton.performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Calls the popup's listener directly with the game item, as a tap on that item would.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.popup_menu_game));
		// 18 is the whole level's words across its three lessons, against 6 for one lesson below.
		assertEquals(18, words(started(activity, GameHomeActivity.class), "WORD_ENTRIES_DATA"));
		activity.findViewById(R.id.imgSpeakingHeaderLayout).performClick();
		assertEquals(18, words(started(activity, SpeakingActivity.class), "EXTRA_WORD_ENTRIES_DATA"));

		ListView list = activity.findViewById(android.R.id.list);
		// Index 1 is the second lesson, which has id 2.
		View lesson2 = row(list, 1);
		lesson2.findViewById(R.id.lnPlayGameLesson).performClick();
		assertEquals(6, words(started(activity, GameHomeActivity.class), "WORD_ENTRIES_DATA"));
		lesson2.findViewById(R.id.lnRemindLesson).performClick();
		// Remind asks for confirmation first; the positive button adds the lesson's words.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// All six words of lesson 2 end up in remind_tbl.
		waitFor(() -> remindCount() == 6);
		lesson2.findViewById(R.id.txtBackground).performClick();
		Intent words = started(activity, LessonDetailActivity.class);
		// The words screen gets both the lesson id and the level.
		assertEquals(2, words.getIntExtra("id", 0));
		assertEquals(6, words.getIntExtra("EXTRA_PUT_CLASS", 0));
		activity.findViewById(R.id.img_menu_chat).performClick();
		started(activity, MainChatActivity.class);
	}

	@Test
	public void lessonWordsPlayRemindAndShowTheirExample() throws Exception {
		AppPreferences.setCodeLanguage(ctx, "vi");
		List<DataSource> played = new ArrayList<>();
		// Records each source the media player is given; add always returns true, so every source
		// also gets media info and can play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> played.add(source) ? new ShadowMediaPlayer.MediaInfo() : null);
		// A one-byte file stands in the audio pack's place for kitchen, since no download runs in
		// this test.
		File audio = new File(ctx.getExternalFilesDir(null), ".tienganhlopx/data/6_v1/audio/kitchen.mp3");
		audio.getParentFile().mkdirs();
		Files.write(audio.toPath(), new byte[] {1});
		LessonDetailActivity activity = openUnit2();
		ListView list = activity.findViewById(android.R.id.list);
		// The header joins the lesson name and its progress with two spaces on each side of the
		// dash.
		assertEquals("Unit 2: My House  -  0%", ((TextView) activity.findViewById(R.id.tv_title_header)).getText().toString());
		View kitchen = row(list, 0);
		assertEquals("kitchen /ˈkɪtʃɪn/ n nhà bếp", text(kitchen, R.id.txtName) + " " + text(kitchen, R.id.txtPro) + " "
				+ text(kitchen, R.id.txtType) + " " + text(kitchen, R.id.txtMean));
		kitchen.findViewById(R.id.txtBackground).performClick();
		// A tap on the word's background plays its sound once.
		assertEquals(1, played.size());
		kitchen.findViewById(R.id.lnRemind).performClick();
		// The remind control toggles: the first tap adds the word, the second removes it.
		assertEquals(1, remindCount());
		kitchen.findViewById(R.id.lnRemind).performClick();
		assertEquals(0, remindCount());

		kitchen.findViewById(R.id.lnExample).performClick();
		// The example screen is built from the intent the word row sent.
		ExampleActivity example = Robolectric.buildActivity(ExampleActivity.class, started(activity, ExampleActivity.class)).setup().get();
		assertEquals("My mother is cooking in the kitchen.", text(example.getWindow().getDecorView(), R.id.example_en));
		assertEquals("Mẹ tôi đang nấu ăn trong bếp.", text(example.getWindow().getDecorView(), R.id.example_vi));
		// The sound button only shows once the example's sound has been fetched.
		waitFor(() -> example.findViewById(R.id.btnSound).getVisibility() == View.VISIBLE);
		example.findViewById(R.id.btnSound).performClick();
		// The second source played is the fetched example file in the app's data folder.
		assertEquals(DataSource.toDataSource(ctx.getApplicationInfo().dataDir + "/kitchen_example.mp3"), played.get(1));
		// Changed after the example screen is up; the lookup below picks up fr, so the language is
		// read at touch time.
		AppPreferences.setCodeLanguage(ctx, "fr");
		// A touch-up at (1, 1) lands on the first word of the English sentence.
		example.englishView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		Intent lookup = started(example, PopupDictionaryActivity.class);
		// The lookup carries the touched word and the target language code.
		assertEquals("My fr", lookup.getStringExtra("EXTRA_WORD") + " " + lookup.getStringExtra("EXTRA_TO"));

		activity.findViewById(R.id.imgPlayGameHeaderLayout).performClick();
		// The header game button plays the lesson's own six words.
		assertEquals(6, words(started(activity, GameHomeActivity.class), "WORD_ENTRIES_DATA"));
		activity.findViewById(R.id.img_menu_chat).performClick();
		started(activity, MainChatActivity.class);
	}

	@Test
	public void recycledLessonRowPlaysItsNewLessonsWords() throws Exception {
		AppPreferences.setCodeLanguage(ctx, "vi");
		LessonActivity activity = openLevel6();
		started(activity, DownloadActivity.class);
		ListView list = activity.findViewById(android.R.id.list);
		// Binds the row to lesson 1 and taps it once, so a listener from that first binding is in
		// place.
		View recycled = row(list, 0);
		recycled.findViewById(R.id.lnPlayGameLesson).performClick();
		started(activity, GameHomeActivity.class);
		// Rebinding to the second lesson with the old view as convertView returns that very view.
		assertSame(recycled, list.getAdapter().getView(list.getHeaderViewsCount() + 1, recycled, list));
		recycled.findViewById(R.id.lnPlayGameLesson).performClick();
		Intent game = started(activity, GameHomeActivity.class);
		// The same view's tap now starts lesson 2's game, with kitchen first, not lesson 1's.
		assertEquals(2, game.getIntExtra("id", 0));
		assertEquals("kitchen", ((WordDetail) ((ArrayList<?>) AppUtils.deserialize(game.getByteArrayExtra("WORD_ENTRIES_DATA"))).get(0)).getText());
	}

	@Test
	public void brokenExampleSoundDownloadLeavesNoFileToReportSuccessWith() throws Exception {
		// A chunked reply cut off midway: the client sees a premature end, unlike a short fixed-length body.
		LocalHosts.HANDLERS.put("media.example", exchange -> {
			// A length of 0 makes the server reply in chunked mode.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[1024]);
			exchange.getResponseBody().flush();
			// Throwing ends the exchange before the closing chunk is sent.
			throw new IOException("connection cut");
		});
		try {
			LessonDetailActivity activity = openUnit2();
			row((ListView) activity.findViewById(android.R.id.list), 0).findViewById(R.id.lnExample).performClick();
			Intent open = started(activity, ExampleActivity.class);
			// Opens the example twice, so a second fetch would meet any file the first left
			// behind.
			for (int i = 0; i < 2; i++) {
				ExampleActivity example = Robolectric.buildActivity(ExampleActivity.class, open).setup().get();
				waitFor(() -> example.findViewById(R.id.btnSound).getVisibility() == View.VISIBLE);
				// The sound button shows even though the fetch failed; the flag records the
				// failure.
				assertFalse(example.requestSucceeded);
			}
			// No partial file may be left under the name a later run would take as already
			// fetched.
			assertFalse(new File(ctx.getApplicationInfo().dataDir, "kitchen_example.mp3").exists());
		} finally {
			// Removes the handler even on failure, so later tests fetch from this host as usual.
			LocalHosts.HANDLERS.remove("media.example");
		}
	}

	/** The words screen of level 6's second lesson, once its words are listed. */
	LessonDetailActivity openUnit2() throws Exception {
		// Starts the words screen directly with the extras the lessons screen sends for lesson 2
		// of level 6.
		LessonDetailActivity activity = Robolectric.buildActivity(LessonDetailActivity.class, new Intent(ctx, LessonDetailActivity.class)
				.putExtra("id", 2).putExtra("name", "Unit 2: My House").putExtra("EXTRA_PUT_CLASS", 6)).setup().get();
		ListView list = activity.findViewById(android.R.id.list);
		// Waits for at least six entries, the lesson's word count; the adapter count may include
		// header rows as well.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 6);
		return activity;
	}

	@Test
	public void wordDictionaryAsksForTheDictionaryAppInVietnameseElseShowsThePopupDictionary() throws Exception {
		AppPreferences.setCodeLanguage(ctx, "vi");
		LessonDetailActivity activity = openUnit2();
		View kitchen = row((ListView) activity.findViewById(android.R.id.list), 0);
		kitchen.findViewById(R.id.lnDictionary).performClick();
		// In Vietnamese the dictionary button asks to install a separate dictionary app.
		AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ctx.getString(R.string.tudien_not_install), shadowOf(install).getMessage().toString());
		install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button opens the store page of that app.
		assertEquals("market://details?id=com.vn.dic.e.v.ui", shadowOf(activity).getNextStartedActivity().getDataString());

		AppPreferences.setCodeLanguage(ctx, "fr");
		// Makes the UK locale available to the text-to-speech shadow so the popup can speak
		// English.
		ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
		kitchen.findViewById(R.id.lnDictionary).performClick();
		// With any other language the same button opens the popup dictionary, built here from its
		// intent.
		Activity popup = Robolectric.buildActivity(PopupDictionaryActivity.class, started(activity, PopupDictionaryActivity.class)).setup().get();
		TextView mean = popup.findViewById(R.id.main_mean);
		waitFor(() -> mean.length() > 0);
		assertEquals("cuisine", mean.getText().toString());
		EditText search = popup.findViewById(R.id.edit_text_search);
		// A known word and then one with no entry are each searched by typing it and pressing
		// Enter.
		for (String word : new String[] {"school", "xyzzy"}) {
			popup.findViewById(R.id.btn_search).performClick();
			search.setText(word);
			search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			waitFor(() -> mean.length() > 0);
		}
		// The word with no entry leaves the translation error message in the meaning view.
		assertEquals(ctx.getString(R.string.error_mess_translate), mean.getText().toString());
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// Completes text-to-speech setup by hand, since the shadow does not call onInit itself.
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		popup.findViewById(R.id.btnSound).performClick();
		// The sound button speaks the last searched word, not the one the popup opened with.
		assertEquals("xyzzy", tts.getLastSpokenText());
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Opens its own helper and cursor each call; try-with-resources closes both.
	 */
	int remindCount() {
		try (VocabularyDbHelper db = new VocabularyDbHelper(ctx); Cursor c = db.getReadableDatabase().rawQuery("select * from remind_tbl", null)) {
			return c.getCount();
		}
	}
}
