package com.elvetra.tienganhlopx.games.echnghetuvung;

import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.idle;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.tapCard;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.words;
import static org.junit.Assert.assertEquals;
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
		GamePrefs.setFrogGameRecord(RuntimeEnvironment.getApplication(), 5);
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		GameEchNgheTuVungActivity game = Robolectric.buildActivity(GameEchNgheTuVungActivity.class, intent).setup().get();
		idle(4);
		String word = game.currentWord.getText();
		tapCard(game, word.substring(0, 1));
		tapCard(game, word.substring(1, 2));
		assertEquals(2, GameScene.getScore());
		tapCard(game, word.substring(3, 4));
		assertEquals(1, GameScene.getScore());

		idle(180);
		assertEquals(1, GamePrefs.getFrogListenGameRecord(game));
		game.m().onTouch(0, 355, 60);
		assertTrue(game.isFinishing());
		assertEquals(game.getPackageName(), shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}
}
