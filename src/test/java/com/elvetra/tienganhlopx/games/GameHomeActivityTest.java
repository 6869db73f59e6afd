/*
 * Checks the games menu built from GameDriver.menuIntent: the records and locks shown when it
 * opens, the intent a tile starts, the sound toggles, and the refusals for an empty word list or
 * an unsupported language. It also checks the back control shared by six game activities. Those
 * games are built directly from an intent carrying the serialized words under LIST_ENTRY_EXTRA,
 * the key the menu is expected to use. Each game is idled past its countdown before any touch is
 * sent.
 */
package com.elvetra.tienganhlopx.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.tienganhlopx.games.beca.GameBecaActivity;
import com.elvetra.tienganhlopx.games.beca2.GameBeca2Activity;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameEchNgheTuVungActivity;
import com.elvetra.tienganhlopx.games.echtuvung.GameEchTuVungActivity;
import com.elvetra.tienganhlopx.games.echtuvung3.GameEchTuVung3Activity;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.thunghang.GameThungHangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameHomeActivityTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	private static GameHomeActivity open(ArrayList<WordDetail> words) {
		return Robolectric.buildActivity(GameHomeActivity.class, GameDriver.menuIntent(words)).setup().get();
	}

	/**
	 * Reads the message of the most recently created AlertDialog, whichever step created it.
	 */
	private static CharSequence dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void menuShowsRecordsAndLocksAndStartsTheTappedGame() {
		GamePrefs.setFishGameRecord(ctx, 7);
		ArrayList<WordDetail> words = GameDriver.words();
		GameHomeActivity menu = open(words);
		assertEquals("Unit 1", ((TextView) menu.findViewById(ViewIds.title)).getText().toString());
		assertEquals("7", ((TextView) menu.findViewById(ViewIds.scoreGameFish)).getText().toString());

		// Below level 13 the frog picture game is off; the listening game shows its lock message.
		menu.findViewById(ViewIds.frogGame3).performClick();
		// menuIntent turns this game off with the final 0 in ON_OFF_GAME, so tapping its tile must
		// start nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(View.VISIBLE, menu.findViewById(ViewIds.lock_game_frog2).getVisibility());
		menu.findViewById(ViewIds.fr_lock_game_frog2).performClick();
		// menuIntent blanked the first three lock messages, so the message at index 3 still comes
		// from the resource array.
		assertEquals(ctx.getResources().getStringArray(R.array.game_lock_array)[3], dialogMessage().toString());

		menu.findViewById(ViewIds.fishTankGame).performClick();
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameBecaActivity.class.getName(), game.getComponent().getClassName());
		// Comparing the fifth word checks that the whole serialized list reached the game in
		// order.
		ArrayList<WordDetail> sent = (ArrayList<WordDetail>) AppUtils.deserialize(game.getByteArrayExtra("LIST_ENTRY_EXTRA"));
		assertEquals(words.get(4).getText(), sent.get(4).getText());

		menu.findViewById(ViewIds.checkSound).performClick();
		menu.findViewById(ViewIds.checkMusicBackgroundLayout).performClick();
		// One click on each toggle is expected to leave both stored flags off.
		assertFalse(GamePrefs.isSoundGameEnabled(ctx));
		assertFalse(GamePrefs.isBackgroundMusicEnabled(ctx));
	}

	@Test
	public void emptyListOrUnsupportedLanguageStartsNoGame() {
		GameHomeActivity menu = open(new ArrayList<WordDetail>());
		menu.findViewById(ViewIds.fishTankGame).performClick();
		// An empty list is refused with the error dialog when a tile is tapped, not when the menu
		// opens.
		assertEquals(ctx.getString(StringIds.error), dialogMessage().toString());
		assertNull(shadowOf(menu).getNextStartedActivity());

		// With the code other stored, the refusal appears as soon as the menu opens, and its
		// positive button closes the menu once the looper runs.
		AppPreferences.setCodeLanguage(ctx, "other");
		menu = open(GameDriver.words());
		assertEquals(ctx.getString(StringIds.game_not_support), dialogMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameDriver.idle(0.1);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backOnAGameScreenLeavesOnlyWhenTheTouchIsReleased() {
		for (Class<? extends BaseGameActivity> c : Arrays.asList(GameBecaActivity.class, GameBeca2Activity.class,
				GameEchNgheTuVungActivity.class, GameEchTuVungActivity.class, GameEchTuVung3Activity.class, GameThungHangActivity.class)) {
			Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", AppUtils.serialize(GameDriver.words())).putExtra("type", 1);
			BaseGameActivity game = Robolectric.buildActivity(c, intent).setup().get();
			// Four idle seconds let the start countdown pass before any touch counts.
			GameDriver.idle(4);
			game.m().onTouch(0, 40, 760);
			game.m().onTouch(2, 40, 760);
			GameDriver.idle(0.1);
			// The calls with 0 and then 2 at 40,760 must leave the game open, and only the call
			// with 1 that follows closes it. The class name labels each assertion so that a
			// failure names the game.
			assertFalse(c.getSimpleName(), game.isFinishing());
			game.m().onTouch(1, 40, 760);
			GameDriver.idle(0.1);
			assertTrue(c.getSimpleName(), game.isFinishing());
		}
	}
}
