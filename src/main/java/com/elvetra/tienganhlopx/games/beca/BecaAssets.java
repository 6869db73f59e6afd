/*
 * Loads and releases the graphics and fonts of the beca game. load() builds the textures first and
 * the fonts second, and unload() releases the atlases first and the fonts second. The water and
 * fish sheets each get their own atlas, both background images share backgroundAtlas, and the
 * small UI images go into the inherited textureAtlas. Scenes read the public region and font
 * fields directly, so those fields stay null until load() runs.
 */
package com.elvetra.tienganhlopx.games.beca;

import android.content.res.Resources;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameConstants;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.TextureRegionSet;

public class BecaAssets extends TextureRegionSet {

	public org.andengine.opengl.c.c.c waterTexture;
	public org.andengine.opengl.c.c.c fishTexture;
	public org.andengine.opengl.c.c.b backgroundTexture;
	public org.andengine.opengl.c.c.b backgroundLoseTexture;
	public org.andengine.opengl.c.c.b fishLifeTexture;
	public org.andengine.opengl.c.c.b buttonBlueTexture;
	// END
	public org.andengine.opengl.c.c.b endGameBannerTexture;
	// HEADER
	public org.andengine.opengl.c.c.b backButtonTexture;
	public org.andengine.opengl.c.c.b scoreBannerTexture;

	// atlases
	private org.andengine.opengl.c.a.a.c backgroundAtlas;
	/**
	 * waterAtlas and fishAtlas each hold one image and are finished right after it.
	 * backgroundAtlas holds both background images and gets its final calls only in the try block
	 * of loadTextures().
	 */
	private org.andengine.opengl.c.a.a.a_2 waterAtlas;
	private org.andengine.opengl.c.a.a.a_2 fishAtlas;

	// fonts
	public org.andengine.opengl.a.a_2 fontScore;
	public org.andengine.opengl.a.a_2 fontQuestion;
	public org.andengine.opengl.a.a_2 fontAnswer;
	public org.andengine.opengl.a.a_2 fontAnswerFail;
	public org.andengine.opengl.a.a_2 fontExitPause;
	public org.andengine.opengl.a.a_2 fontGameOver;

	public BecaAssets(BaseGameActivity _activity) {
		super(_activity);
	}

	/**
	 * Each font is created from FreeSansBold.ttf in the assets, sized from GameConstants or
	 * Dimens, and coloured from a game_beca colour resource. d() is called on it straight after
	 * creation. The answer, answer-fail and exit-pause fonts share the same dimensions and
	 * gridSize and differ only in colour.
	 */
	private void loadFonts() {
		final Resources res = activity.getResources();
		org.andengine.opengl.a.b.a("font/");
		fontScore = org.andengine.opengl.a.b.a(activity.p(),
				activity.o(), 256, 256, org.andengine.opengl.c.g.f, activity.getAssets(),
				"FreeSansBold.ttf", GameConstants.scoreFontSize, true,
				res.getColor(ResourceIds.game_beca_txtScore));
		fontScore.d();

		fontQuestion = org.andengine.opengl.a.b.a(activity.p(),
				activity.o(), 512, 512, org.andengine.opengl.c.g.f, activity.getAssets(),
				"FreeSansBold.ttf", Dimens.spacing, true,
				res.getColor(ResourceIds.game_beca_txtQuestion));
		fontQuestion.d();

		fontAnswer = org.andengine.opengl.a.b.a(activity.p(),
				activity.o(), 512, 256, org.andengine.opengl.c.g.f,
				activity.getAssets(), "FreeSansBold.ttf", Dimens.gridSize,
				true, res.getColor(ResourceIds.game_beca_txtAnswer));
		fontAnswer.d();

		fontAnswerFail = org.andengine.opengl.a.b.a(activity.p(),
				activity.o(), 512, 256, org.andengine.opengl.c.g.f,
				activity.getAssets(), "FreeSansBold.ttf", Dimens.gridSize,
				true, res.getColor(ResourceIds.game_beca_txtAnswerFail));
		fontAnswerFail.d();

		fontExitPause = org.andengine.opengl.a.b
				.a(activity.p(),
						activity.o(), 512, 256,
						org.andengine.opengl.c.g.f, activity.getAssets(),
						"FreeSansBold.ttf", Dimens.gridSize, true,
						res.getColor(ResourceIds.game_beca_txtExitPauseScene));
		fontExitPause.d();

		fontGameOver = org.andengine.opengl.a.b.a(activity.p(),
				activity.o(), 256, 256, org.andengine.opengl.c.g.f,
				activity.getAssets(), "FreeSansBold.ttf", GameConstants.gameOverFontSize,
				true, res.getColor(ResourceIds.game_beca_txtGameOver));
		fontGameOver.d();
	}

	/**
	 * Precondition: loadFonts() must have run first, because the font fields are assigned only
	 * there and each is dereferenced here without a null check.
	 */
	private void unloadFonts() {
		fontScore.e();
		fontQuestion.e();
		fontAnswer.e();
		fontAnswerFail.e();
		fontExitPause.e();
		fontGameOver.e();
	}

	/**
	 * textureAtlas is not assigned in this class. It is inherited and gets regions both from
	 * super.loadTextures() and from the UI section below.
	 */
	private void unloadAtlases() {
		waterAtlas.g();
		fishAtlas.g();
		backgroundAtlas.g();
		textureAtlas.g();
	}

	@Override
	protected void loadTextures() {
		// Must stay first, because the code below adds regions to the inherited textureAtlas.
		super.loadTextures();

		// load water animation sprite
		org.andengine.opengl.c.a.a.b.a("gfx/game_beca/");
		waterAtlas = new org.andengine.opengl.c.a.a.a_2(
				activity.o(), 1024, 2048, org.andengine.opengl.c.g.f);
		waterTexture = org.andengine.opengl.c.a.a.b.a(waterAtlas,
				activity, "water.png", 0, 0, 1, 24);
		waterAtlas.f();

		//load fish sprite
		fishAtlas = new org.andengine.opengl.c.a.a.a_2(
				activity.o(), 1024, 512, org.andengine.opengl.c.g.f);
		fishTexture = org.andengine.opengl.c.a.a.b.a(fishAtlas,
				activity, "fish.png", 0, 0, 4, 3);
		fishAtlas.f();

		// load background
		backgroundAtlas = new org.andengine.opengl.c.a.a.c(
				activity.o(), 1024, 1024, org.andengine.opengl.c.b.a_2.RGBA_8888,
				org.andengine.opengl.c.g.f);
		// Both background images go into the same atlas. backgroundLoseTexture is the image
		// ChoicePanel uses for its choiceSprite.
		backgroundTexture = org.andengine.opengl.c.a.a.b
				.a(backgroundAtlas, activity.getAssets(),
						"bg_beca.png");
		backgroundLoseTexture = org.andengine.opengl.c.a.a.b
				.a(backgroundAtlas, activity.getAssets(),
						"bg_beca_lose.png");
		
		
		// UI
		fishLifeTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas,
				activity.getAssets(), "fish_life.png");
		// buttonBlueTexture backs every ChoicePanel button, and fishLifeTexture backs the life
		// icon in ScoreHud.
		buttonBlueTexture = org.andengine.opengl.c.a.a.b
				.a(textureAtlas, activity.getAssets(),
						"btn_word_blue_trans.png");
		// HEADER
		org.andengine.opengl.c.a.a.b.a("gfx/header/");
		// Both header regions are used by ScoreHud: backButtonTexture for its tap sprite and
		// scoreBannerTexture for its banner.
		backButtonTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas,
				activity.getAssets(), "button_back.png");
		scoreBannerTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas,
				activity.getAssets(), "score_banner.png");
		// END of HEADER
		org.andengine.opengl.c.a.a.b.a("gfx/end/");
		// Used by ChoicePanel for its endBanner sprite.
		endGameBannerTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas,
				activity.getAssets(), "EndGameBanner.png");
		// backgroundAtlas and textureAtlas get their final calls only here, after every region
		// above has been added. Any new region for either atlas must be added before this block.
		try {
			backgroundAtlas
					.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
			backgroundAtlas.f();
			textureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
			textureAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f e) {
		}
	}

	/**
	 * Call this before constructing ChoicePanel, ScoreHud, CursorSprite or WordChoiceButton,
	 * because their constructors read these fields.
	 */
	public void load() {
		loadTextures();
		loadFonts();
	}

	/**
	 * Calling this before load() fails on the null atlas fields.
	 */
	public void unload() {
		unloadAtlases();
		unloadFonts();
	}

}
