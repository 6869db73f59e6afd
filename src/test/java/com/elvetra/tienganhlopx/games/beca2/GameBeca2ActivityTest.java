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

	/** The fish: the one animated sprite narrower than the screen. */
	private static org.andengine.c.a_2 fish(org.andengine.c.a_2 e) {
		if (e instanceof org.andengine.c.e.a_2 && e.j() < 480) return e;
		for (int i = 0; i < e.getChildCount(); i++)
			if (fish(e.getChildByIndex(i)) != null) return fish(e.getChildByIndex(i));
		return null;
	}

	@Test
	public void wordAsksForTheMeaningWhileTheFishSinksWithTheWater() {
		GamePrefs.setFishGameRecord(org.robolectric.RuntimeEnvironment.getApplication(), 5);
		Map<String, String> key = new HashMap<>();
		for (String[] w : GameDriver.WORDS) key.put(w[0], w[1]);
		GameBeca2Activity game = GameDriver.play(GameDriver.words(), ViewIds.fishTankGame2, GameBeca2Activity.class);

		answer(game, key, true);
		assertTrue(texts(game).contains("Score: 1"));
		float y = fish(game.m().getScene()).h();
		GameDriver.idle(2);
		// The water drains 604 units in 10 s less the score, so the fish sinks about 120 in 2 s.
		assertEquals(y - 2 * 604 / 9.8f, fish(game.m().getScene()).h(), 15);

		String meaning = answer(game, key, false);
		assertTrue(texts(game).toString(), texts(game).contains("2x"));
		assertTrue(texts(game).contains(meaning));
		tap(game, 240, 400);
		answer(game, key, false);
		tap(game, 240, 400);
		answer(game, key, false);
		assertTrue(texts(game).contains("Game over. Score: 1"));
		assertEquals(1, GamePrefs.getFishGame2Record(game));
		assertEquals(5, GamePrefs.getFishGameRecord(game));
	}
}
