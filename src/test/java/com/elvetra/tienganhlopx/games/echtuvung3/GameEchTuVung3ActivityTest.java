/*
 * Plays the third frog game, which shows a picture for the word to spell. It checks that a
 * completed word scores once and that the next word leaves a single picture sprite and unloads the
 * previous atlas. It also checks that an out-of-order tap costs nothing, that time ends the game
 * with this game's own record and one broadcast, and that an empty list closes the activity at
 * once.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.idle;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.tapCard;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.words;
import static com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvetra.tienganhlopx.games.echtuvung3.a.WordPicture;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameEchTuVung3ActivityTest {

	@Test
	public void completedWordScoresOneWrongTapIsFreeTimeEndsWithRecordAndReport() throws Exception {
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", words()).putExtra("type", 1);
		GameEchTuVung3Activity game = Robolectric.buildActivity(GameEchTuVung3Activity.class, intent).setup().get();
		idle(4);
		assertNotNull(shown(game, "00"));
		String word = game.currentLesson.getText();
		// The private fields are read by reflection to keep hold of the first word's atlas, whose
		// loaded flag is checked after the word changes.
		Field picture = GameEchTuVung3Activity.class.getDeclaredField("pictureView"), atlas = WordPicture.class.getDeclaredField("avatarAtlas");
		picture.setAccessible(true);
		atlas.setAccessible(true);
		org.andengine.opengl.c.a.a.a_2 firstAtlas = (org.andengine.opengl.c.a.a.a_2) atlas.get(picture.get(game));
		for (int i = 0; i < word.length(); i++) tapCard(game, word.substring(i, i + 1));
		assertNotNull(shown(game, "Score 1"));
		// The real sleep lets the java.util.Timer fire, and the idle applies what it posted.
		Thread.sleep(1600); // the next word comes from a java.util.Timer
		idle(0.1);
		// Counts visible direct children of type org.andengine.c.e.e whose g() and h() read 363
		// and 650; exactly one means the old picture did not linger.
		int pictures = 0; // the word picture is the 150x150 sprite at 363,650
		for (int i = 0; i < game.m().getScene().getChildCount(); i++) {
			org.andengine.c.a_2 e = game.m().getScene().getChildByIndex(i);
			if (e.isVisible() && e instanceof org.andengine.c.e.e && e.g() == 363 && e.h() == 650) pictures++;
		}
		assertEquals(1, pictures);
		assertFalse(firstAtlas.loaded);
		// Tapping the new word's second letter first is out of order, and the score must stay at
		// 1.
		tapCard(game, game.currentLesson.getText().substring(1, 2));
		assertNotNull(shown(game, "Score 1"));

		idle(180);
		assertEquals(1, GamePrefs.getFrogGame3Record(game));
		game.m().onTouch(0, 355, 60);
		assertFalse(game.isFinishing());
		game.m().onTouch(1, 355, 60);
		assertTrue(game.isFinishing());
		List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
	}

	@Test
	public void emptyListFinishes() {
		// No type extra and no words: setup alone must finish the activity.
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", AppUtils.serialize(new ArrayList<>()));
		assertTrue(Robolectric.buildActivity(GameEchTuVung3Activity.class, intent).setup().get().isFinishing());
	}
}
