package com.elvetra.tienganhlopx.games.beca.scene;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.callbacks.GameEventListener;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.andengine.c.f.b_2;

/**
 * End-of-round panel. It holds the lose background, headers, score text and the replay/action
 * buttons for the fail and game-over states.
 */
public class ChoicePanel extends BaseGameScene {

	private org.andengine.c.e.e endBanner;

	/**
	 * These listeners must be set before the matching sprite or button is touched up, or the call
	 * throws on null.
	 */
	GameEventListener startListener;
	GameEventListener replayListener;
	GameEventListener continueListener;

	boolean gameOver = false;
	

	private org.andengine.c.e.e choiceSprite;
	private b_2 failHeader;
	private b_2 scoreText;
	private b_2 exitText;

	private final float buttonWidth = Dimens.widthPercent(0.65f);
	private final float buttonHeight = Dimens.ratioOf(buttonWidth, 2.5f);

	/**
	 * The two half-heights add up to one full buttonHeight below the 2% margin from the top edge
	 * of the 800 height.
	 */
	private final float failHeaderY = 800
			- Dimens.heightPercent(0.02f) - buttonHeight / 2 - buttonHeight
			/ 2;

	private LabeledRectangle replayButton;
	private LabeledRectangle actionButton;
	boolean canContinue = false;

	public ChoicePanel(boolean ccontinue, org.andengine.c.a_2 camera,
			org.andengine.b.a_2 engine, org.andengine.c.c.e scene,
			BaseGameActivity activity, org.andengine.opengl.d.e vbo,
			BecaAssets assets) {
		super(camera, scene);
		this.engine = engine;
		this.activity = activity;
		this.canContinue = ccontinue;
		choiceSprite = new ChoiceSprite(this, 240f,
				400f, assets.backgroundLoseTexture, vbo);
		
		endBanner = new  org.andengine.c.e.e (240f,
				600f, assets.endGameBannerTexture, vbo);

		failHeader = new b_2(240f, failHeaderY,
				assets.fontAnswerFail,
				activity.getString(StringIds.gamebeca_fail_header), vbo);
		scoreText = new b_2(240f,
				500f, assets.fontAnswerFail,
				activity.getString(StringIds.gamebeca_gameoverscore), vbo);
		exitText = new b_2(240, 56, assets.fontExitPause,
				activity.getString(StringIds.gamebeca_exit_failscene), vbo);

		// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA blending
		exitText.a(770, 771);
		choiceSprite.a(770, 771);

		createButtons(vbo, assets);

	}

	private void createButtons(org.andengine.opengl.d.e vbo,
			BecaAssets assets) {
		replayButton = new ReplayButton(this, 122f, 60f, 220f, 90f, assets.buttonBlueTexture,
				vbo, assets.fontAnswer, 200);
		// When canContinue is true, the action is a wide ExitButton centred at 238. Otherwise a
		// ContinueButton sits at 355, beside replay at 122.
		if (canContinue)
			actionButton = new ExitButton(this, 238f, 60f, 440f, 90f, assets.buttonBlueTexture,
					vbo, assets.fontAnswer, 200);
		else
			actionButton = new ContinueButton(this, 
					355f, 60f, 220f, 90f, assets.buttonBlueTexture, vbo,
					assets.fontAnswer, 200);

		replayButton.setLabelText(activity.getResources().getString(
				StringIds.gamebeca_replay));
		actionButton.setLabelText(activity.getResources().getString(
				StringIds.gamebeca_exit));
	}

	/**
	 * The choice sprite always gets the opposite scene call to the action button. With canContinue
	 * in game over, replay is treated as in the fail state.
	 */
	private void updateButtons() {
		if (gameOver) {
			if (canContinue) {
				replayButton.b(false);
				scene.b((org.andengine.c.c.d) replayButton);
			} else {
				replayButton.b(true);
				scene.a((org.andengine.c.c.d) replayButton);
			}
			actionButton.b(true);
			scene.a((org.andengine.c.c.d) actionButton);
			exitText.b(false);
			scene.b((org.andengine.c.c.d) choiceSprite);
		} else {
			replayButton.b(false);
			scene.b((org.andengine.c.c.d) replayButton);
			actionButton.b(false);
			scene.b((org.andengine.c.c.d) actionButton);
			exitText.b(true);
			scene.a((org.andengine.c.c.d) choiceSprite);
		}
	}

	public void detachAll() {
		camera.b(choiceSprite);
		camera.b(exitText);
		camera.b(failHeader);
		camera.b(replayButton);
		replayButton.b(false);
		camera.b(actionButton);
		actionButton.b(false);
		camera.b(scoreText);
		camera.b(endBanner);
		scoreText.b(false);
		endBanner.h(0.0f);
	}

	public void setStartListener(GameEventListener startListener) {
		this.startListener = startListener;
	}

	public void setReplayListener(GameEventListener replayListener) {
		this.replayListener = replayListener;
	}

	public void setContinueListener(GameEventListener continueListener) {
		this.continueListener = continueListener;
	}

	/**
	 * updateButtons() runs last, so it sees the new gameOver value.
	 */
	public void setGameOver(boolean value) {
		gameOver = value;
		if (gameOver) {
			scoreText
					.a(activity.getResources().getString(
							StringIds.gamebeca_gameoverscore,
							ScoreHud.getScore()));
			scoreText.b(true);
			failHeader.b(false);
			endBanner.b(true);
			/* Check score against top previous score */
			int prevHigh = GamePrefs.getFishGameRecord(activity);
			// The record is written only when strictly higher. An equal score leaves it untouched.
			if (prevHigh < ScoreHud.getScore()) {
				GamePrefs.setFishGameRecord(activity, ScoreHud.getScore());
			}
		} else {
			scoreText.b(false);
			failHeader.b(true);
			endBanner.b(false);
		}
		updateButtons();
	}

	public void showChoice() {
		scene.a((org.andengine.c.c.d) choiceSprite);
	}

	public void hideChoice() {
		scene.b((org.andengine.c.c.d) choiceSprite);
	}

	public void animateChoiceIn() {
		choiceSprite.a(new org.andengine.c.a.d(Dimens.maxSpeed));
		exitText.a(new org.andengine.c.a.d(Dimens.maxSpeed));
	}

	public void animateEndBanner() {
		endBanner.a(new org.andengine.c.a.j(Dimens.slowFactor, 0.0f, 0.65f));
	}
	

}
