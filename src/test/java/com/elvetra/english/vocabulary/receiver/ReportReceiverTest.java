/*
 * Plays one lesson game to its end and checks what the app records afterwards: raised word and
 * lesson progress, a level score of 1, and the missed word in the remind list. Asset data is first
 * copied to writable storage so WordRepository can load class 6, lesson 1. ReportReceiver's level
 * is set before the game starts, the way the lesson screen sets it.
 */
package com.elvetra.english.vocabulary.receiver;

import static com.elvetra.tienganhlopx.games.GameDriver.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.database.WordRepository;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.dialog.AssetCopier;
import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.tienganhlopx.games.GameDriver;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.beca.GameBecaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportReceiverTest {

	/**
	 * Returns the completion percent of the word with this text, and fails the test with the word
	 * as its message when the list lacks it.
	 */
	private static int percent(ArrayList<WordDetail> words, String word) {
		for (WordDetail w : words) if (w.getText().equals(word)) return w.getCompletePercent();
		throw new AssertionError(word);
	}

	/**
	 * True once any broadcast with action my-event has been sent, which marks the end of the
	 * game's report.
	 */
	private static boolean progressSent(Application app) {
		for (Intent i : shadowOf(app).getBroadcastIntents()) if ("my-event".equals(i.getAction())) return true;
		return false;
	}

	@Test
	public void finishedGameRaisesProgressAndScoreAndRemindsMissedWords() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AssetCopier.copyAssets(app.getAssets(), app, "data",
				StorageUtils.getWritableDir(app, ".tienganhlopx", 7 * 1024 * 1024L, true).getAbsolutePath());
		AppPreferences.setCodeLanguage(app, "vi");
		AppHelper.maxItems = 0; // as the remind tab leaves it for an empty remind list
		WordRepository repo = new WordRepository(app, 6);
		ArrayList<WordDetail> words = repo.loadWordsByLesson(6, 1);
		ReportReceiver.setLevel(6); // as a lesson row's game button does
		Map<String, String> key = new HashMap<>();
		// Maps each word's sound name to its text as the answer key, so the driver can answer one
		// word right and one wrong and return the word it answered.
		for (WordDetail w : words) key.put(w.getSoundName(), w.getText());

		GameBecaActivity game = GameDriver.play(words, ViewIds.fishTankGame, GameBecaActivity.class);
		String right = answer(game, key, true);
		String missed = answer(game, key, false);
		GameDriver.tap(game, 38, 762); // the HUD's back button
		// Polls up to 250 times, 20 ms apart (about five seconds), idling the looper each time,
		// until the report broadcast appears.
		for (int i = 0; i < 250 && !progressSent(app); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertTrue(progressSent(app));
		assertTrue(percent(repo.loadWordsByLesson(6, 1), right) > percent(words, right));
		assertTrue(repo.loadLessons(6).get(0).getProgress() > 0);
		assertEquals(1, PrefsStore.getLevelScore(app, 6));
		ArrayList<WordDetail> remind = new VocabularyDbHelper(app).loadEntries(-2);
		assertEquals(1, remind.size());
		assertEquals(missed, remind.get(0).getText());
	}
}
