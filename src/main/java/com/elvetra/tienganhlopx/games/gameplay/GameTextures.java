/*
 * Loads the game's fonts and image regions for one EchTuVungGameActivity and hands them out
 * through public fields. The constructor makes the 1024 by 1024 uiAtlas. load then runs
 * loadTextures, which creates textureAtlas and backgroundAtlas and fills all three from asset
 * images, followed by loadFonts, which builds six fonts from FreeSansBold.ttf with colors from the
 * app resources. Every font and region field is null until load has run. unloadTextures calls e on
 * each font and g on each atlas, so it needs load to have run first.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import android.content.res.Resources;

import com.elvetra.tienganhlopx.games.GameConstants;
import com.elvetra.tienganhlopx.games.ResourceIds;

/**
 * Provides basic functions to handle the game's resources including textures and
 * fonts.
 */
public class GameTextures {

    // MARK: Attributes
    /** The atlas which holds the background texture */
    private org.andengine.opengl.c.a.a.c backgroundAtlas;

    /** The atlas which manages textures for UI */
    protected org.andengine.opengl.c.a.a.c uiAtlas;

    /**
     * Created in loadTextures rather than the constructor, and the only one of the three atlases
     * that gets f() right after creation, before frogTexture is taken from it.
     */
    private org.andengine.opengl.c.a.a.a_2 textureAtlas;

    protected EchTuVungGameActivity context;

    /**
     * All six fonts stay null until loadFonts runs; scoreFont and exitFont take their sizes from
     * GameConstants, the other four from the size fields below.
     */
    public org.andengine.opengl.a.a_2 scoreFont;
    public org.andengine.opengl.a.a_2 exitFont;
    public org.andengine.opengl.a.a_2 questionFont;
    public org.andengine.opengl.a.a_2 answerFont;
    public org.andengine.opengl.a.a_2 smallLetterFont;
    public org.andengine.opengl.a.a_2 letterFont;

    /**
     * @category Graphics
     */
    public org.andengine.opengl.c.c.c frogTexture;
    public org.andengine.opengl.c.c.b leafTexture;
    public org.andengine.opengl.c.c.b frogFailTexture;
    public org.andengine.opengl.c.c.b frogLifeTexture;
    public org.andengine.opengl.c.c.b backgroundTexture;
    public org.andengine.opengl.c.c.b backButtonTexture;

    public org.andengine.opengl.c.c.b scoreBannerTexture;
    public org.andengine.opengl.c.c.b endGameBannerTexture;
    public org.andengine.opengl.c.c.b wordButtonTexture;
    public org.andengine.opengl.c.c.b soundQuestionTexture;

    /**
     * The same resource color that letterFont and smallLetterFont are built with, stored as an int
     * by loadFonts.
     */
    public int letterColor;

    /**
     * Defaults used when setTextSize is never called; setTextSize overwrites all three, so it has
     * to run before loadFonts to change any font.
     */
    private float letterSize = 22;
    private float smallLetterSize = 20;
    private float textSize = 20;
    /**
     * Four frames: loadTextures fills indices 0 to 2 from Ready1.png to Ready3.png, and index 3
     * from ReadyGo.png.
     */
    public org.andengine.opengl.c.c.b[] readyFrames = new org.andengine.opengl.c.c.b[4];
    public org.andengine.b.a_2 engine;
    public org.andengine.opengl.d.e textureManager;


    public GameTextures(EchTuVungGameActivity c, org.andengine.b.a_2 engine, org.andengine.opengl.d.e textureManadger) {
        this.context = c;
        // uiAtlas is the only atlas made here; loadTextures later puts twelve images into it and
        // creates the other two atlases.
        this.uiAtlas = new org.andengine.opengl.c.a.a.c(c.o(), 1024, 1024,
                org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
        // This folder string comes before the Ready images that loadTextures requests first;
        // loadTextures later passes gfx/echtuvung/, gfx/header/ and gfx/end/ the same way, so keep
        // each image name after the folder call it is listed under.
        org.andengine.opengl.c.a.a.b.a("gfx/start/");
        this.engine = engine;
        this.textureManager = textureManadger;
    }

    // MARK: Publics

    private void unloadFonts() {
        // Called only from unloadTextures; every font field must already be set, since a null one
        // throws a NullPointerException before any atlas is reached.
        this.scoreFont.e();
        this.questionFont.e();
        this.answerFont.e();
        this.letterFont.e();
        this.smallLetterFont.e();
        this.exitFont.e();
    }

    public void loadFonts() {
        org.andengine.opengl.a.b.a("font/");

        Resources r = this.context.getResources();

        this.scoreFont = org.andengine.opengl.a.b.a(
                this.context.p(),
                this.context.o(), 256, 256, org.andengine.opengl.c.g.f, this.context.getAssets(),
                "FreeSansBold.ttf",
                GameConstants.scoreFontSize, true,
                r.getColor(ResourceIds.game_ech_txtScore));
        this.scoreFont.d();

        this.questionFont = org.andengine.opengl.a.b.a(
                this.context.p(),
                this.context.o(), 256, 256, org.andengine.opengl.c.g.f, this.context.getAssets(),
                "FreeSansBold.ttf",
                this.textSize, true,
                r.getColor(ResourceIds.game_ech_txtQuestion));
        this.questionFont.d();

        this.answerFont = org.andengine.opengl.a.b.a(
                this.context.p(),
                this.context.o(), 256, 256, org.andengine.opengl.c.g.f, this.context.getAssets(),
                "FreeSansBold.ttf",
                this.textSize, true,
                r.getColor(ResourceIds.game_ech_txtAnswer));
        this.answerFont.d();

        this.letterFont = org.andengine.opengl.a.b.a(
                this.context.p(),
                this.context.o(), 256, 256, org.andengine.opengl.c.g.f, this.context.getAssets(),
                "FreeSansBold.ttf",
                this.letterSize, true,
                r.getColor(ResourceIds.game_ech_txtLetter));
        this.letterFont.d();

        this.smallLetterFont = org.andengine.opengl.a.b.a(
                this.context.p(),
                this.context.o(), 256, 256, org.andengine.opengl.c.g.f, this.context.getAssets(),
                "FreeSansBold.ttf",
                smallLetterSize, true,
                r.getColor(ResourceIds.game_ech_txtLetter));
        this.smallLetterFont.d();

        this.letterColor = r.getColor(ResourceIds.game_ech_txtLetter);

        this.exitFont = org.andengine.opengl.a.b.a(
                this.context.p(),
                this.context.o(), 256, 256, org.andengine.opengl.c.g.f, this.context.getAssets(),
                "FreeSansBold.ttf",
                GameConstants.exitFontSize, true,
                r.getColor(ResourceIds.game_ech_txtExitPauseScene));
        this.exitFont.d();

    }

    /**
     * Worked example: setTextSize(20) gives smallLetterSize 20, and textSize and letterSize 22 (20
     * times 1.1, cast to float); setTextSize(30) gives 30, 33 and 33. The sizes of scoreFont and
     * exitFont do not change.
     */
    public void setTextSize(int i) {
        smallLetterSize = i;
        textSize = (float) (i * 1.1);
        letterSize = (float) (i * 1.1);

    }

    /**
     * Load game textures
     */
    protected void loadTextures() {
        // Stops one short of the array length so that index 3 is left for ReadyGo.png; k + 1 makes
        // the names start at Ready1.png.
        for (int k = 0; k < this.readyFrames.length - 1; k++) {
            this.readyFrames[k] = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                    this.context.getAssets(),
                    "Ready" + String.valueOf(k + 1) + ".png");
        }

        this.readyFrames[3] = org.andengine.opengl.c.a.a.b.a(
                this.uiAtlas,
                this.context.getAssets(), "ReadyGo.png");

        org.andengine.opengl.c.a.a.b.a("gfx/echtuvung/");

        this.textureAtlas = new org.andengine.opengl.c.a.a.a_2(this.context.o(),
                2048, 2048,
                org.andengine.opengl.c.g.f);
        this.textureAtlas.f();

        // The only region placed in textureAtlas, and the only one read through context itself
        // rather than through getAssets().
        this.frogTexture = org.andengine.opengl.c.a.a.b.a(
                this.textureAtlas, context, "frog_anim.png", 0,
                0, 4, 4);

        // backgroundAtlas holds just bg_echtuvung.png.
        this.backgroundAtlas = new org.andengine.opengl.c.a.a.c(this.context.o(),
                2048, 2048,
                org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
        this.backgroundTexture = org.andengine.opengl.c.a.a.b.a(
                this.backgroundAtlas,
                this.context.getAssets(),
                "bg_echtuvung.png");

        this.leafTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "leaf.png");

        this.frogFailTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "frog_fail.png");

        this.frogLifeTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "frog_life.png");

        this.wordButtonTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "btn_word_blue_trans.png");

        org.andengine.opengl.c.a.a.b.a("gfx/header/");

        this.backButtonTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "button_back.png");

        this.scoreBannerTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "score_banner.png");

        this.soundQuestionTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "sound_question.png");

        org.andengine.opengl.c.a.a.b.a("gfx/end/");
        this.endGameBannerTexture = org.andengine.opengl.c.a.a.b.a(this.uiAtlas,
                this.context.getAssets(),
                "EndGameBanner.png");

        // f() on backgroundAtlas and uiAtlas runs only here, after every region has been added;
        // any exception in this block is caught and dropped, so load still goes on to loadFonts.
        try {
            backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(
                    2,
                    0, 2));
            backgroundAtlas.f();
            uiAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
            uiAtlas.f();
        } catch (Exception ex) {

        }

    }

    /**
     * Release texture memory
     */
    public void unloadTextures() {
        // Fonts go first, then textureAtlas, backgroundAtlas and uiAtlas; all of them must exist,
        // so call this only after load.
        unloadFonts();
        textureAtlas.g();
        backgroundAtlas.g();
        uiAtlas.g();
    }

    /**
     * Textures come first, then fonts; setTextSize must be called before this to change the font
     * sizes.
     */
    public void load() {
        loadTextures();
        loadFonts();
    }
}
