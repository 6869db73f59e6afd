package com.elvetra.tienganhlopx.games.beca;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameBecaActivityTest {

	private static void collectTexts(org.andengine.c.a_2 entity, List<String> out) {
		if (!entity.isVisible()) return;
		if (entity instanceof org.andengine.c.f.b_2) out.add(((org.andengine.c.f.b_2) entity).J().toString());
		for (int i = 0; i < entity.getChildCount(); i++) collectTexts(entity.getChildByIndex(i), out);
	}

	@Test
	public void startsThroughEngineAndShowsFirstQuestion() {
		String[][] words = {{"apple", "quả táo"}, {"house", "ngôi nhà"}, {"river", "dòng sông"},
				{"teacher", "giáo viên"}, {"window", "cửa sổ"}};
		ArrayList<WordDetail> list = new ArrayList<>();
		for (String[] w : words) {
			WordDetail d = new WordDetail();
			d.setText(w[0]);
			d.setSoundName(w[1]);
			list.add(d);
		}
		// As HomeFragment2.launchGame starts a game.
		Intent intent = new Intent().putExtra("LIST_ENTRY_EXTRA", AppUtils.serialize(list)).putExtra("type", 1);
		GameBecaActivity activity = Robolectric.buildActivity(GameBecaActivity.class, intent).setup().get();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

		List<String> texts = new ArrayList<>();
		collectTexts(activity.m().getScene(), texts);
		boolean shown = false;
		for (String[] w : words)
			shown |= texts.contains(w[1]) && texts.contains(w[0]);
		assertTrue("texts on screen: " + texts, shown);
	}
}
