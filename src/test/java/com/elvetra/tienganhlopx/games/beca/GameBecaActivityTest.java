/*
 * Plays the fish-tank game through GameDriver: the game shows a meaning, the player picks its
 * English word, and each wrong pick costs one of three lives. The third loss ends the game and
 * saves the score as the fish-game record. Replay and exit are fixed scene points.
 */
package com.elvetra.tienganhlopx.games.beca;

import static com.elvetra.tienganhlopx.games.GameDriver.answer;
import static com.elvetra.tienganhlopx.games.GameDriver.tap;
import static com.elvetra.tienganhlopx.games.GameDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvetra.tienganhlopx.games.GameDriver;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameBecaActivityTest {

	/** Wrong answers until the lives are gone, tapping the fail screen to go on after each but the last. */
	static void loseLives(com.elvetra.tienganhlopx.games.BaseGameActivity game, Map<String, String> key, int lives) {
		for (int i = 0; i < lives; i++) {
			// Each wrong answer after the first leaves a fail screen that must be tapped away
			// before the next answer; the caller has already cleared any earlier one.
			if (i > 0) tap(game, 240, 400);
			answer(game, key, false);
		}
	}

	@Test
	public void meaningAsksForTheWordUntilThreeLivesAreLost() {
		Map<String, String> key = new HashMap<>();
		// Keyed by meaning, because this game shows the meaning and offers words as answers.
		for (String[] w : GameDriver.WORDS) key.put(w[1], w[0]);
		GameBecaActivity game = GameDriver.play(GameDriver.words(), ViewIds.fishTankGame, GameBecaActivity.class);

		answer(game, key, true);
		assertTrue(texts(game).contains("Score 1"));
		String word = answer(game, key, false);
		// A wrong answer drops the lives to 2x and reveals the right word.
		assertTrue(texts(game).contains("2x"));
		assertTrue(texts(game).contains(word));

		tap(game, 240, 400);
		loseLives(game, key, 2);
		assertTrue(texts(game).toString(), texts(game).contains("Game over. Score: 1"));
		assertEquals(1, GamePrefs.getFishGameRecord(game));

		tap(game, 122, 60); // replay
		assertTrue(texts(game).containsAll(java.util.Arrays.asList("3x", "Score 0")));
		answer(game, key, true);
		loseLives(game, key, 3);
		tap(game, 355, 60); // exit
		assertTrue(game.isFinishing());
	}
}
