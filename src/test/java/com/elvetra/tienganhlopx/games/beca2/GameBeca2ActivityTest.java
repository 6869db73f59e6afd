/*
 * Plays the second fish-tank game, which shows an English word and offers meanings. It checks that
 * a right answer scores while the water sinks and the fish follows it, and that three wrong
 * answers end the game. Its record is kept apart from the first fish game's, so the preset 5 must
 * survive.
 */
package com.elvetra.tienganhlopx.games.beca2;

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
public class GameBeca2ActivityTest {

	/** The height of the water's wave (the animated sprite as wide as the screen) or of the fish (the other one). */
	private static float y(org.andengine.c.a_2 e, boolean water) {
		// Searches the scene tree depth-first. A node of type org.andengine.c.e.a_2 matches when
		// whether its j() equals 480 agrees with water, and its h() is returned. The loop stops at
		// the first child subtree that yields a number, and NaN means nothing matched.
		if (e instanceof org.andengine.c.e.a_2 && (e.j() == 480) == water) return e.h();
		float y = Float.NaN;
		for (int i = 0; i < e.getChildCount() && Float.isNaN(y); i++) y = y(e.getChildByIndex(i), water);
		return y;
	}

	@Test
	public void wordAsksForTheMeaningWhileTheFishSinksWithTheWater() {
		GamePrefs.setFishGameRecord(org.robolectric.RuntimeEnvironment.getApplication(), 5);
		Map<String, String> key = new HashMap<>();
		for (String[] w : GameDriver.WORDS) key.put(w[0], w[1]);
		GameBeca2Activity game = GameDriver.play(GameDriver.words(), ViewIds.fishTankGame2, GameBeca2Activity.class);

		answer(game, key, true);
		assertTrue(texts(game).contains("Score 1"));
		float water = y(game.m().getScene(), true);
		GameDriver.idle(2);
		// Two seconds later the wave's value must have fallen by more than 100, and the fish's
		// value must stay within 10 of 72 below the wave.
		assertTrue(water - y(game.m().getScene(), true) > 100); // the water drains
		// and the fish swims just under the wave
		assertEquals(y(game.m().getScene(), true) - 72, y(game.m().getScene(), false), 10);

		String meaning = answer(game, key, false);
		assertTrue(texts(game).toString(), texts(game).contains("2x"));
		assertTrue(texts(game).contains(meaning));
		// Each wrong answer after the first is followed by a tap at 240,400 that leaves the fail
		// screen; the third wrong answer ends the game.
		tap(game, 240, 400);
		answer(game, key, false);
		tap(game, 240, 400);
		answer(game, key, false);
		assertTrue(texts(game).contains("Game over. Score: 1"));
		assertEquals(1, GamePrefs.getFishGame2Record(game));
		assertEquals(5, GamePrefs.getFishGameRecord(game));
	}
}
