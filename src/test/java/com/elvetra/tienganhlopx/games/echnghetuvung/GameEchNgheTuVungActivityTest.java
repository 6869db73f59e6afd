/*
 * Plays the listening frog game, built directly from an intent and driven with the helpers from
 * GameEchTuVungActivityTest. It checks the score per tapped letter, the end when time runs out, a
 * record of its own that ignores the other frog game's, the broadcast sent on leaving, and that
 * replay starts the bonus streak over.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.idle;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.shown;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.tapCard;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameEchNgheTuVungActivityTest {

	@Test
	public void tapsScoreUntilTimeRunsOutThenOwnRecordAndReport() {
		// A preset record for the other frog game; the listening record must still end at 1.
		GamePrefs.setFrogGameRecord(RuntimeEnvironment.getApplication(), 5);
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		GameEchNgheTuVungActivity game = Robolectric.buildActivity(GameEchNgheTuVungActivity.class, intent).setup().get();
		idle(4);
		assertNotNull(shown(game, "00"));
		String word = game.currentWord.getText();
		// The first two letters tapped in order give 2 points, and then tapping the fourth letter
		// instead of the third costs one point. With frog, for example, f and r give 2 and g gives
		// 1. The score is read statically from this game's scene class.
		tapCard(game, word.substring(0, 1));
		tapCard(game, word.substring(1, 2));
		assertEquals(2, GameScene.getScore());
		tapCard(game, word.substring(3, 4));
		assertEquals(1, GameScene.getScore());

		idle(180);
		assertEquals(1, GamePrefs.getFrogListenGameRecord(game));
		// Here a single call with 0 at 355,60 closes the game, and the first broadcast carries the
		// package name as its action.
		game.m().onTouch(0, 355, 60);
		assertTrue(game.isFinishing());
		assertEquals(game.getPackageName(), shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void replayAfterTimeRunsOutStartsTheBonusStreakFromZero() throws InterruptedException {
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		GameEchNgheTuVungActivity game = Robolectric.buildActivity(GameEchNgheTuVungActivity.class, intent).setup().get();
		idle(4);
		// One word before the time runs out, two after replay: no streak of three, so no bonus time.
		for (int n = 0; n < 3; n++) {
			if (n == 1) {
				idle(180);
				game.m().onTouch(0, 122, 60);
				idle(4);
			}
			String word = game.currentWord.getText();
			for (int i = 0; i < word.length(); i++) tapCard(game, word.substring(i, i + 1));
			// The real sleep lets the java.util.Timer fire, and the idle then applies what it
			// posted.
			Thread.sleep(1600); // the next word comes from a java.util.Timer
			idle(0.1);
		}
		// The clock stays under 3:00 (with the bonus it read 3:04).
		assertNotNull(shown(game, "2"));
	}
}
