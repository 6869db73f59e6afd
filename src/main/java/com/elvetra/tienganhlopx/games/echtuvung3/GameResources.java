/*
 * Loads and holds the fonts and texture regions for the frog word game, which the scene classes
 * read through its public fields. loadAll runs loadTextures and then loadFonts. loadTextures first
 * calls the TextureRegionSet version, then fills its own frogAtlas and backgroundAtlas and places
 * most regions on the inherited textureAtlas. unloadAll undoes both steps and depends on loadAll
 * having run, because the fonts and both private atlases stay null until then. The constructor
 * only stores references.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import android.content.res.Resources;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameConstants;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.TextureRegionSet;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;

public class GameResources extends TextureRegionSet {
  /**
   * Six fonts, all made from FreeSansBold.ttf, that differ only in size and colour. LetterTile
   * labels a tile with fontLetterA when its trimmed text is one character and with fontLetterB
   * otherwise.
   */
  public org.andengine.opengl.a.a_2 
      fontScore,
      fontExitPause,
      fontQuestion,
      fontAnswer,
      fontLetterA,
      fontLetterB
      ;
  /**
   * Taken from frog_anim.png with the extra arguments 4, 4. It is the only region on frogAtlas,
   * and each LetterTile uses it for its frog panel.
   */
  public org.andengine.opengl.c.c.c frogAnimRegion;
  /**
   * backgroundRegion sits on backgroundAtlas; every other region here is placed on textureAtlas.
   */
  public org.andengine.opengl.c.c.b 
      leafRegion, 
      frogFailRegion,
      frogLifeRegion,
      backgroundRegion,
      backButtonRegion,
      soundQuestionRegion,
      /**Blue word button*/
      blueWordButtonRegion,
      scoreBannerRegion,
      endGameBannerRegion
      ;
  
  /**
   * Read from the same colour resource as fontLetterA and fontLetterB, kept as a plain int.
   */
  public int letterColor;
  private org.andengine.opengl.c.a.a.a_2 frogAtlas;
  private org.andengine.opengl.c.a.a.c backgroundAtlas;
  public org.andengine.b.a_2 engine;
  public org.andengine.opengl.d.e vertexBufferManager;

  public GameResources(BaseGameActivity activity, org.andengine.b.a_2 engine, org.andengine.opengl.d.e vertexBufferManager) {
    super(activity);
    this.engine = engine;
    this.vertexBufferManager = vertexBufferManager;
  }
  /**
   * Every font gets the arguments 256, 256, the same option arguments and the same TTF file, and
   * d() is called on each right after it is made. Only the point size and the colour resource
   * change.
   */
  private void loadFonts() {
    org.andengine.opengl.a.b.a("font/");
    Resources r = activity.getResources();
    
    fontScore = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
        org.andengine.opengl.c.g.f, activity.getAssets(), 
        "FreeSansBold.ttf", GameConstants.scoreFontSize , 
        true, r.getColor(ResourceIds.game_ech_txtScore));
    fontScore.d();
    fontQuestion = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
        org.andengine.opengl.c.g.f, activity.getAssets(), 
        "FreeSansBold.ttf", ScreenLayout.lineHeight, 
        true, r.getColor(ResourceIds.game_ech_txtQuestion));
    fontQuestion.d();
    fontAnswer = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
        org.andengine.opengl.c.g.f, activity.getAssets(), 
        "FreeSansBold.ttf", ScreenLayout.lineHeight, 
        true, r.getColor(ResourceIds.game_ech_txtAnswer));
    fontAnswer.d();
    fontLetterA = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
        org.andengine.opengl.c.g.f, activity.getAssets(), 
        "FreeSansBold.ttf", ScreenLayout.fontSizeLarge, 
        true, r.getColor(ResourceIds.game_ech_txtLetter));
    fontLetterA.d();
    fontLetterB = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
        org.andengine.opengl.c.g.f, activity.getAssets(), 
        "FreeSansBold.ttf", ScreenLayout.fontSize, 
        true, r.getColor(ResourceIds.game_ech_txtLetter));
    fontLetterB.d();
    letterColor = r.getColor(ResourceIds.game_ech_txtLetter);
    
    fontExitPause = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
        org.andengine.opengl.c.g.f, activity.getAssets(), 
        "FreeSansBold.ttf", GameConstants.exitPauseFontSize , 
        true, r.getColor(ResourceIds.game_ech_txtExitPauseScene));
    fontExitPause.d();
    
  }
  /**
   * Calls e() on the six fonts made by loadFonts; if run before loadFonts, the first call throws
   * NullPointerException.
   */
  private void unloadFonts() {
    fontScore.e();
    fontQuestion.e();
    fontAnswer.e();
    fontLetterA.e();
    fontLetterB.e();
    fontExitPause.e();
  }
  
  @Override
  protected void loadTextures() {
    // Runs before any region is placed on textureAtlas, which is not assigned in this class.
    super.loadTextures();
    // frogAtlas gets f() at once, while backgroundAtlas and textureAtlas get f() only after their
    // a(...) calls in the try block below.
    org.andengine.opengl.c.a.a.b.a("gfx/echtuvung/");
    frogAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 2048, 2048, org.andengine.opengl.c.g.f);
    frogAtlas.f();
    frogAnimRegion = org.andengine.opengl.c.a.a.b.a(frogAtlas, activity, "frog_anim.png", 0, 0, 4, 4);
    
    backgroundAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 2048, 2048,
        org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
    backgroundRegion = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, activity.getAssets(), "bg_echtuvung.png");
    // These regions, and the header and end-game ones after them, go on textureAtlas, which
    // TextureRegionSet supplies.
    leafRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "leaf.png");
    frogFailRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "frog_fail.png");
    frogLifeRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "frog_life.png");
    blueWordButtonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "btn_word_blue_trans.png");
    
    
    /*Header*/
    org.andengine.opengl.c.a.a.b.a("gfx/header/");
    backButtonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "button_back.png");
    soundQuestionRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "sound_question.png");
    
    scoreBannerRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "score_banner.png");
    
    /*End game*/
    org.andengine.opengl.c.a.a.b.a("gfx/end/");
    endGameBannerRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "EndGameBanner.png");
    
    
    // If backgroundAtlas throws, the textureAtlas steps are skipped too, and loading carries on without
    // an error reaching the caller.
    try {
      // Uses the same (2,0,2) arguments as textureAtlas and the WordPicture atlas.
      backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2,0,2));
      backgroundAtlas.f();
      
      textureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2,0,2));
      textureAtlas.f();
    } catch (Exception e) {
      // Atlas build failures are ignored
    }
    
  }

  
  /**
   * Fonts go first, then all three atlases. Calling this before loadAll throws
   * NullPointerException because fontScore and frogAtlas are still null.
   */
  public void unloadAll() {
    unloadFonts();
    frogAtlas.g();
    backgroundAtlas.g();
    textureAtlas.g();
    
  }
  
  /**
   * Both steps must run before any scene class reads a region or font field.
   */
  public void loadAll() {
    loadTextures();
    loadFonts();
  }
}
