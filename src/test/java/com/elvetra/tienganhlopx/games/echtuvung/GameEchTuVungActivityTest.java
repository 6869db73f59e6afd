/*
 * Plays the frog letter game and provides helpers that the other frog game tests import. shown
 * finds a visible text among the scene's direct children, tapCard touches relative to that text,
 * idle advances the paused main looper, and words gives four serialized four-letter words. The
 * test checks the score per letter, the end after 180 seconds with the frog-game record, that
 * leaving needs a released touch, and the single broadcast sent on exit.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameEchTuVungActivityTest {

	/** The visible text on the scene that reads text, or null. */
	public static org.andengine.c.a_2 shown(org.andengine.d.a.g game, String text) {
		// Only direct children of the scene are searched, so deeper texts are not found, and the
		// first visible match wins.
		org.andengine.c.a_2 scene = game.m().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			org.andengine.c.a_2 e = scene.getChildByIndex(i);
			if (e.isVisible() && e instanceof org.andengine.c.f.b_2 && text.equals(((org.andengine.c.f.b_2) e).J().toString()))
				return e;
		}
		return null;
	}

	/** Taps the leaf under the visible card whose label reads text. */
	public static void tapCard(org.andengine.d.a.g game, String text) {
		org.andengine.c.a_2 e = shown(game, text);
		// Throws NullPointerException when no such card is shown, so the test fails at the tap.
		// The touch lands 10 past g() and 45 below h() of the label.
		game.m().onTouch(0, e.g() + 10, e.h() - 45);
		idle(0.1);
	}

	public static void idle(double seconds) {
		// Idling for a duration runs every task that falls due within it, so the game's timers
		// advance without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static byte[] words() {
		ArrayList<WordDetail> list = new ArrayList<>();
		// All four words have four letters, so the tests can always tap letters 0, 1 and 3.
		for (String[] w : new String[][] {{"frog", "con ếch"}, {"duck", "con vịt"}, {"lion", "sư tử"}, {"bear", "con gấu"}}) {
			WordDetail d = new WordDetail();
			d.setText(w[0]);
			d.setSoundName(w[1]);
			list.add(d);
		}
		return AppUtils.serialize(list);
	}

	@Test
	public void tapsScoreUntilTimeRunsOutThenRecordAndReport() {
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		GameEchTuVungActivity game = Robolectric.buildActivity(GameEchTuVungActivity.class, intent).setup().get();
		idle(4);
		String word = game.entries.get(game.levelIndex).getText();
		tapCard(game, word.substring(0, 1));
		tapCard(game, word.substring(1, 2));
		assertEquals(2, GameScene.getScore());
		tapCard(game, word.substring(3, 4));
		assertEquals(1, GameScene.getScore());

		idle(180);
		assertEquals(1, GamePrefs.getFrogGameRecord(game));
		// A call with 0 alone must not close the game. The call with 1 that follows does, and
		// exactly one broadcast results.
		game.m().onTouch(0, 355, 60);
		assertFalse(game.isFinishing());
		game.m().onTouch(1, 355, 60);
		assertTrue(game.isFinishing());
		List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals(game.getPackageName(), sent.get(0).getAction());
	}
}
