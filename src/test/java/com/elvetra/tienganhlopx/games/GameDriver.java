package com.elvetra.tienganhlopx.games;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.tienganhlopx.games.beca.scene.WordChoiceButton;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Plays the games from the games menu as a player does, tapping the engine's touch areas. */
public class GameDriver {

	public static final String[][] WORDS = {{"apple", "quả táo"}, {"house", "ngôi nhà"}, {"river", "dòng sông"},
			{"teacher", "giáo viên"}, {"window", "cửa sổ"}};

	public static ArrayList<WordDetail> words() {
		ArrayList<WordDetail> list = new ArrayList<>();
		for (String[] w : WORDS) {
			WordDetail d = new WordDetail();
			d.setText(w[0]);
			d.setSoundName(w[1]);
			list.add(d);
		}
		return list;
	}

	/** The extras HomeAdapter.startGameHome gives for a level below 13 whose later levels have no progress yet. */
	public static Intent menuIntent(ArrayList<WordDetail> words) {
		Context ctx = RuntimeEnvironment.getApplication();
		String[] mess = ctx.getResources().getStringArray(R.array.game_lock_array);
		mess[0] = mess[1] = mess[2] = "";
		return new Intent(ctx, GameHomeActivity.class).putExtra("type", 1).putExtra("name", "Unit 1")
				.putExtra("WORD_ENTRIES_DATA", AppUtils.serialize(words))
				.putExtra("ad_full", "ca-app-pub-0000000000000000/0000000000").putExtra("font_size", 30)
				.putExtra("ON_OFF_GAME", new int[] {1, 1, 1, 1, 1, 0}).putExtra("ON_OFF_GAME_MESS", mess);
	}

	/** Opens the games menu with the words, taps a tile and waits out the game's countdown. */
	public static <T extends BaseGameActivity> T play(ArrayList<WordDetail> words, int tile, Class<T> game) {
		GameHomeActivity menu = Robolectric.buildActivity(GameHomeActivity.class, menuIntent(words)).setup().get();
		menu.findViewById(tile).performClick();
		T activity = Robolectric.buildActivity(game, shadowOf(menu).getNextStartedActivity()).setup().get();
		idle(4.5);
		return activity;
	}

	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A finger's tap at a scene point: down and up through the activity onto the engine's View. */
	public static void tap(BaseGameActivity game, float x, float y) {
		View surface = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		int[] at = new int[2];
		surface.getLocationInWindow(at);
		float sx = at[0] + x * surface.getWidth() / game.m().getCamera().width;
		float sy = at[1] + (game.m().getCamera().height - y) * surface.getHeight() / game.m().getCamera().height;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, sx, sy, 0));
		idle(1);
	}

	private static void collect(org.andengine.c.a_2 e, List<String> texts, List<WordChoiceButton> buttons) {
		if (!e.isVisible()) return;
		if (e instanceof WordChoiceButton) buttons.add((WordChoiceButton) e);
		else if (e instanceof org.andengine.c.f.b_2) texts.add(((org.andengine.c.f.b_2) e).J().toString());
		else for (int i = 0; i < e.getChildCount(); i++) collect(e.getChildByIndex(i), texts, buttons);
	}

	/** The visible texts on the game screen, answer buttons left out. */
	public static List<String> texts(BaseGameActivity game) {
		List<String> texts = new ArrayList<>();
		collect(game.m().getScene(), texts, new ArrayList<WordChoiceButton>());
		return texts;
	}

	/** Finds the question shown (a key) and taps the button holding its answer, or the other one; returns the answer. */
	public static String answer(BaseGameActivity game, Map<String, String> key, boolean right) {
		List<String> texts = new ArrayList<>();
		List<WordChoiceButton> buttons = new ArrayList<>();
		collect(game.m().getScene(), texts, buttons);
		for (String t : texts)
			for (WordChoiceButton b : buttons)
				if (key.containsKey(t) && b.getText().J().toString().equals(key.get(t)) == right) {
					float[] c = b.sceneCentre();
					tap(game, c[0], c[1]);
					return key.get(t);
				}
		throw new AssertionError("no question on screen: " + texts);
	}
}
