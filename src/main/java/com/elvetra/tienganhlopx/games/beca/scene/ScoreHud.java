/*
 * Builds the beca HUD band: a banner, a life icon, the back tap sprite, the score text and a lives
 * counter. The score is a static field, so every ScoreHud shares it and ChoicePanel reads it
 * through getScore() without an instance. layout() places the texts relative to hudSize; until it
 * runs, both texts sit at 0,0.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.GameState;
import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;

import org.andengine.c.f.b_2;

public class ScoreHud extends BaseGameScene {

	private org.andengine.c.e.e bannerSprite;
	private org.andengine.c.e.e lifeSprite;
	private b_2 scoreText;
	private b_2 multiplierText;
	private static final int hudSize = Dimens.ratioOf(480f, 6.4f);
	private static int barHeight = (int) (0.4f * hudSize);
	private static int barWidth = Dimens.productOf(barHeight, 1.4328358f);

	private String scorePrefix = "";
	GameEventListener tapListener;
	private static int score = 0;

	private org.andengine.c.e.e tapSprite;

	public static int getScore() {
		return score;
	}

	public static void setScore(int value) {
		score = value;
	}

	public static void resetScore() {
		score = 0;
	}

	public void setTapListener(GameEventListener listener) {
		tapListener = listener;
	}

	public ScoreHud(org.andengine.b.a_2 engine, org.andengine.c.c.e scene,
			BaseGameActivity activity, org.andengine.opengl.d.e vbo,
			BecaAssets assets) {
		super(scene, scene);
		this.engine = engine;
		this.scene = scene;
		this.activity = activity;
		scorePrefix = activity.getResources().getString(StringIds.score_prefix);

		// hudSize is an int, so hudSize / 4 and hudSize / 2 truncate. With hudSize 75, the banner
		// gets x 222, y 763 and width 498.
		bannerSprite = new org.andengine.c.e.e(240 - hudSize
				/ 4, 800 - hudSize/2,
				hudSize / 4 + 480, hudSize,
				assets.scoreBannerTexture, vbo);
		float lifeOffsetX = hudSize * 0.60f / 2;
		float lifeOffsetY = hudSize * 0.60f / 2;
		// With hudSize 75 and barHeight 30, lifeY is 800 - 22.5 - 15 = 762.5.
		float lifeY = 800.0f - lifeOffsetY - barHeight / 2;
		float lifeX = 480.0f - lifeOffsetX - barWidth / 2;
		lifeSprite = new org.andengine.c.e.e(lifeX, lifeY,
				barWidth, barHeight, assets.fishLifeTexture, vbo);

		float tapWidth = hudSize * 0.85f;
		float tapX = 3f * tapWidth / 5;
		tapSprite = new TapSprite(this, tapX, bannerSprite.h(), tapWidth, tapWidth,
				assets.backButtonTexture, vbo);

		scoreText = new b_2(0, 0, assets.fontScore,
				scorePrefix + " 0", 20, vbo);

		multiplierText = new b_2(0, 0, assets.fontScore, "3 x",
				20, vbo);

	}

	/**
	 * The score never drops below zero: at 5, addScore(-8) gives 0. The counter text comes from
	 * GameState.lives, not from the score.
	 */
	public void addScore(int _score) {
		score += _score;
		if (score < 0)
			score = 0;
		scoreText.a(scorePrefix + " "
				+ score);
		multiplierText.a(GameState.lives
				+ "x");
	}

	/**
	 * Centres the score text in the hudSize band. With hudSize 75 and scoreHeight 31, yOffset is
	 * 22 and the text's y is 800 - 22 - 15 = 763. The same yOffset serves as the right margin of
	 * the lives text.
	 */
	public void layout() {
		scene.b(bannerSprite);
		scene.b(tapSprite);
		int yOffset;
		int scoreHeight = (int) scoreText.j();
		yOffset = (hudSize - scoreHeight) / 2;

		float srcY = 800 - yOffset - scoreHeight / 2;
		scoreText.b(235.2f, srcY);
		scene.b(scoreText);
		multiplierText.b(480 - yOffset
				- barWidth / 2 - barWidth, 800
				- yOffset - scoreHeight / 2);

		scene.b(multiplierText);
		scene.b(lifeSprite);
	}

	public void setMultiplier(int multi) {
		multiplierText.a(multi + "x");
	}

	/**
	 * This also clears the shared static score, which every getScore() caller sees.
	 */
	public void resetHud() {
		score = 0;
		lifeSprite.b(true);
		multiplierText.a("3x");
		scoreText.a(scorePrefix + " " + score);
	}

	public int getHudSize() {
		return hudSize;
	}

	public void showTapSprite() {
		scene.a((org.andengine.c.c.d) tapSprite);
	}

}
