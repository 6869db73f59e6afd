/*
 * Loads the game's fonts and texture regions from the activity's assets and keeps them in public
 * fields that other game code reads. onLoadResources runs loadTextures and then createFonts, and
 * unloadTextures later frees the fonts and then the three atlases. The font and region fields stay
 * null until onLoadResources has run, so the unload path needs the load path to have finished
 * first. The camera and vertex-buffer manager are only stored here for other code to read.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import android.content.res.Resources;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameConstants;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.TextureRegionSet;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;

public class GameResources extends TextureRegionSet {

	public org.andengine.opengl.a.a_2 scoreFont;
	public org.andengine.opengl.a.a_2 exitPauseFont;
	public org.andengine.opengl.a.a_2 questionFont;
	public org.andengine.opengl.a.a_2 answerFont;
	public org.andengine.opengl.a.a_2 letterFont2;
	public org.andengine.opengl.a.a_2 letterFont;
	
	public org.andengine.opengl.c.c.b leafRegion;
	public org.andengine.opengl.c.c.c frogAnimRegion;
	public org.andengine.opengl.c.c.b frogFailRegion;
	public org.andengine.opengl.c.c.b frogLifeRegion;
	public org.andengine.opengl.c.c.b backgroundRegion;
	public org.andengine.opengl.c.c.b backButtonRegion;
	public org.andengine.opengl.c.c.b soundButtonRegion;
	public org.andengine.opengl.c.c.b scoreBannerRegion;
	public org.andengine.opengl.c.c.b endGameBannerRegion;
	public org.andengine.opengl.c.c.b wordButtonRegion;
	
	/**
	 * Kept as a plain int next to the fonts, holding the same resource color that letterFont and
	 * letterFont2 were built with.
	 */
	public int letterColor;
	
	/**
	 * Private atlases created in loadTextures; the shared textureAtlas comes from
	 * TextureRegionSet, and unloadTextures calls g() on all three.
	 */
	private org.andengine.opengl.c.a.a.a_2 frogAtlas;
	private org.andengine.opengl.c.a.a.c backgroundAtlas;
	
	public org.andengine.b.a_2 camera;
	public org.andengine.opengl.d.e vertexBufferObjectManager;
	
	public GameResources(BaseGameActivity activity, org.andengine.b.a_2 camera, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(activity);
		
		this.camera = camera;
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}
	
	//Create font for the game
	private void createFonts() {
	    // The "font/" string is passed before any font is made; each create call below names only
	    // "FreeSansBold.ttf".
	    org.andengine.opengl.a.b.a("font/");
	    Resources resources = activity.getResources();
	    
	    // All six fonts use the same 256 by 256 size, the same file and the same option arguments.
	    // They differ only in the size constant and the resource color, and each gets d() right
	    // after it is created.
	    scoreFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, org.andengine.opengl.c.g.f, 
	                                                        activity.getAssets(), "FreeSansBold.ttf", GameConstants.scoreFontSize, true, 
	                                                        resources.getColor(ResourceIds.game_ech_txtScore));
	    scoreFont.d();
	    
	    questionFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, org.andengine.opengl.c.g.f, 
                activity.getAssets(), "FreeSansBold.ttf", ScreenLayout.lineHeight, true, resources.getColor(ResourceIds.game_ech_txtQuestion));
	    questionFont.d();
	    
	    answerFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, org.andengine.opengl.c.g.f, 
                activity.getAssets(), "FreeSansBold.ttf", ScreenLayout.lineHeight, true, resources.getColor(ResourceIds.game_ech_txtAnswer));
	    answerFont.d();
	    
	    letterFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, org.andengine.opengl.c.g.f, 
                activity.getAssets(), "FreeSansBold.ttf", ScreenLayout.fontSizeLarge, true, resources.getColor(ResourceIds.game_ech_txtLetter));
	    letterFont.d();
	    
	    // Shares letterFont's color but uses ScreenLayout.fontSize instead of fontSizeLarge.
	    letterFont2 = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, org.andengine.opengl.c.g.f, 
                activity.getAssets(), "FreeSansBold.ttf", ScreenLayout.fontSize, true, resources.getColor(ResourceIds.game_ech_txtLetter));
	    letterFont2.d();
	    letterColor = resources.getColor(ResourceIds.game_ech_txtLetter);
	    
	    exitPauseFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, org.andengine.opengl.c.g.f, 
                activity.getAssets(), "FreeSansBold.ttf", GameConstants.exitPauseFontSize, true, resources.getColor(ResourceIds.game_ech_txtExitPauseScene));
	    exitPauseFont.d();
	}
	
	/**
	 * Calls e() on the same six fonts that createFonts built; a font left null makes this throw
	 * NullPointerException, so it must run after createFonts.
	 */
	private void unloadFonts() {
	    scoreFont.e();
	    questionFont.e();
	    answerFont.e();
	    letterFont.e();
	    letterFont2.e();
	    exitPauseFont.e();
	}
	
	/**
	 * Spreads the regions over three atlases: frogAnimRegion lives on frogAtlas, backgroundRegion
	 * on backgroundAtlas, and every other region on the shared textureAtlas.
	 */
	@Override
    protected void loadTextures() {
		// Base class loading runs first. textureAtlas below is a base class field.
		super.loadTextures();
	    // Each region call after this string names a bare file. The later "gfx/header/" and
	    // "gfx/end/" calls begin the next groups, so moving a region line across them changes
	    // which string comes before it.
	    org.andengine.opengl.c.a.a.b.a("gfx/echtuvung/");
	    
	    // frogAtlas gets f() at once and, unlike the other two atlases, is never given an a(...)
	    // call.
	    frogAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 2048, 2048, org.andengine.opengl.c.g.f);
	    frogAtlas.f();
	    frogAnimRegion = org.andengine.opengl.c.a.a.b.a(frogAtlas, activity, "frog_anim.png",0, 0, 4, 4);
	    
	    // Only backgroundAtlas is built with an explicit RGBA_8888 argument, and it holds
	    // backgroundRegion alone.
	    backgroundAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 2048, 2048, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
	    backgroundRegion = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, activity.getAssets(), "bg_echtuvung.png");
	    
	    leafRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "leaf.png");
        frogFailRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "frog_fail.png");
        frogLifeRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "frog_life.png");
        wordButtonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "btn_word_blue_trans.png");
        
        org.andengine.opengl.c.a.a.b.a("gfx/header/");
        backButtonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "button_back.png");
        soundButtonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "sound_question.png");
        scoreBannerRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "score_banner.png");
        
        org.andengine.opengl.c.a.a.b.a("gfx/end/");
        endGameBannerRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "EndGameBanner.png");
        
		// Any exception here is swallowed. If backgroundAtlas throws, textureAtlas is never given
		// a(...) or f().
		try {
			// backgroundAtlas runs a(...) and f() before textureAtlas does, and both get the same
			// argument values (2, 0, 2).
			backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2,0,2));
			backgroundAtlas.f();
			
			textureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2,0,2));
	        textureAtlas.f();
		} catch (Exception ex) {}
	}
	
	/**
	 * Fonts are released first, then frogAtlas, backgroundAtlas and textureAtlas. Calling this
	 * before onLoadResources throws NullPointerException at scoreFont, the first null field it
	 * reaches.
	 */
	public void unloadTextures() {
	    unloadFonts();
		
		frogAtlas.g();
		backgroundAtlas.g();
        textureAtlas.g();
	}
	
	/**
	 * Textures load before fonts, and callers must run this before reading any region or font
	 * field.
	 */
	public void onLoadResources() {
        loadTextures();
        createFonts();
	}
}
