/*
 * Plays the conversation frog game, reached through the games menu with extras for a lesson of
 * sentences. The meaning of a sentence is shown and its words must be tapped in order. The test
 * checks that a wrong word gives no point but keeps the words already tapped, and that time ends
 * the round with the frog-game record while replay clears it. It also checks that a 49-word
 * sentence opens on its first page and that back needs a released touch.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.idle;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.shown;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.tapCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.tienganhlopx.games.GameDriver;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EchTuVungGameActivityTest {

	/** The games menu with the lesson data the conversation tiles forward; the first tile starts the game. */
	private static EchTuVungGameActivity start(ArrayList<WordDetail> lesson) {
		// The lesson goes both as the menu's WORD_ENTRIES_DATA and as EXTRA_WORD_ENTRIES_DATA with
		// the sound and language extras. With IS_GAME_CONVERSATION set, the new_frogGame1 tile is
		// expected to start EchTuVungGameActivity.
		Intent intent = GameDriver.menuIntent(lesson).putExtra("IS_GAME_CONVERSATION", true)
				.putExtra("EXTRA_FILE_SOUND_NAME", "lesson1.mp3").putExtra("EXTRA_FOLDER_SOUND_NAME", "lessons")
				.putExtra("EXTRA_WORD_ENTRIES_DATA", AppUtils.serialize(lesson)).putExtra("LANG_CODE", "vi");
		GameHomeActivity menu = Robolectric.buildActivity(GameHomeActivity.class, intent).setup().get();
		menu.findViewById(ViewIds.new_frogGame1).performClick();
		EchTuVungGameActivity game = Robolectric.buildActivity(EchTuVungGameActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		// Four idle seconds let the start countdown pass before any tap.
		idle(4);
		return game;
	}

	@Test
	public void sentenceTappedInOrderScoresUntilTimeEndsThenRecordAndReplay() {
		ArrayList<WordDetail> lesson = new ArrayList<>();
		for (String[] s : new String[][] {{"I like green apples", "Tôi thích táo xanh"}, {"She reads a book", "Cô ấy đọc sách"}}) {
			WordDetail d = new WordDetail();
			d.setText(s[0]);
			d.setSoundName(s[1]);
			lesson.add(d);
		}
		EchTuVungGameActivity game = start(lesson);
		assertNotNull(shown(game, "Tôi thích táo xanh"));
		tapCard(game, "I");
		tapCard(game, "apples");
		idle(1);
		assertNotNull(shown(game, "Score 0"));
		tapCard(game, "like");
		tapCard(game, "green");
		tapCard(game, "apples");
		assertNotNull(shown(game, "Score 1"));

		// 365 idle seconds run the clock out. The end text shows Score: 1 beside 00, and the
		// record lands in the same frog-game preference that the letter game uses.
		idle(365);
		assertNotNull(shown(game, "Score: 1"));
		assertNotNull(shown(game, "00"));
		assertEquals(1, GamePrefs.getFrogGameRecord(game));
		// A touch with 0 at 122,60 replays; after the countdown the end text is gone and the score
		// reads 0 again.
		game.m().onTouch(0, 122, 60);
		idle(4);
		assertNull(shown(game, "Score: 1"));
		assertNotNull(shown(game, "Score 0"));
	}

	@Test
	public void entryOfFortyNineWordsStartsOnItsFirstPage() {
		StringBuilder text = new StringBuilder("w1");
		// Builds one entry of 49 words, w1 to w49.
		for (int i = 2; i <= 49; i++) text.append(" w").append(i);
		WordDetail d = new WordDetail();
		d.setText(text.toString());
		d.setSoundName("Một câu rất dài");
		ArrayList<WordDetail> lesson = new ArrayList<>();
		lesson.add(d);
		EchTuVungGameActivity game = start(lesson);
		assertNotNull(shown(game, "Một câu rất dài"));
		assertNotNull(shown(game, "w1"));
	}

	@Test
	public void backLeavesOnlyWhenTheTouchIsReleased() {
		EchTuVungGameActivity game = start(GameDriver.words());
		// A call with 0 alone leaves the game open, and the call with 1 that follows closes it.
		game.m().onTouch(0, 40, 760);
		idle(0.1);
		assertFalse(game.isFinishing());
		game.m().onTouch(1, 40, 760);
		idle(0.1);
		assertTrue(game.isFinishing());
	}
}
