/*
 * Plays the box-catching game under Robolectric through play(), which taps eligible boxes from a
 * copy of fallingItems and otherwise idles the game. The first test scores one misspelt box, then
 * taps three right boxes until no lives remain, and checks the end screen, the saved record and
 * the exit touch against the misspelt count kept in caught. The second test checks, over 2000
 * distinct boxes, that correct holds exactly when the shown text is the word.
 */
package com.elvetra.tienganhlopx.games.thunghang;

import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.idle;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.shown;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.thunghang.gameplay.WordRound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameThungHangActivityTest {
	private GameThungHangActivity game;
	private int caught;

	/** Plays as a careful player: every misspelt box in reach is tapped; with spelt true, one right box too. */
	private WordRound play(boolean spelt) {
		// Gives up with an AssertionError after 600 passes of idle(0.1) that bring no eligible
		// box.
		for (int n = 0; n < 600; n++) {
			for (WordRound r : new ArrayList<WordRound>(game.fallingItems)) {
				float y = r.getBall().h();
				if (!r.active || r.touched || y > 780 || y < 160 || (r.correct && !spelt)) continue;
				r.getBall().a(new org.andengine.input.a.a_2(0, r.getBall().g(), y), 0, 0);
				if (r.correct) return r;
				caught++;
				// With spelt true the loop keeps tapping misspelt boxes and returns only at a
				// right one, so caught grows in that phase too.
				if (!spelt) return r;
			}
			idle(0.1);
		}
		throw new AssertionError("no box came");
	}

	@Test
	public void misspeltCatchScoresRightTapCostsLifeGameEndsAtNoLives() {
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		game = Robolectric.buildActivity(GameThungHangActivity.class, intent).setup().get();
		play(false);
		idle(0.1);
		assertNotNull(shown(game, "Score 1"));

		// Three right taps take lives from 3 down to 0; each round must complete and one more idle
		// pass must run before lives is read.
		for (int lives = 2; lives >= 0; lives--) {
			WordRound right = play(true);
			while (!right.completed) idle(0.02);
			idle(0.02);
			assertEquals(lives, game.lives);
		}
		idle(3);
		// caught counts every misspelt tap from both phases, so the final score and the saved
		// record must both equal it.
		assertNotNull(shown(game, "Score: " + caught));
		assertEquals(caught, GamePrefs.getPandaGameRecord(game));
		// The same point is touched with 0 and then with 1; only the second finishes the activity
		// and sends one broadcast.
		game.m().onTouch(0, 355, 60);
		assertFalse(game.isFinishing());
		game.m().onTouch(1, 355, 60);
		assertTrue(game.isFinishing());
		assertEquals(1, shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
	}

	@Test
	public void boxIsRightExactlyWhenItShowsItsWordUnchanged() {
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		game = Robolectric.buildActivity(GameThungHangActivity.class, intent).setup().get();
		// About one scrambled box in a hundred used to come out as the word itself.
		Set<WordRound> seen = new HashSet<>();
		while (seen.size() < 2000) {
			for (WordRound r : new ArrayList<WordRound>(game.fallingItems))
				if (seen.add(r)) {
					String text = r.hintText.J().toString();
					assertEquals(text, text.equals(r.getCurrentWord().getText()), r.correct);
				}
			// Tapping one misspelt box moves the game on so that new boxes fall.
			play(false);
		}
	}
}
