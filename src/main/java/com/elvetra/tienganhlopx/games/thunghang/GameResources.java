/*
 * Loads and frees the game's textures and fonts. The activity calls load() while loading resources
 * and unload() while destroying them; both handle textures before fonts. Most regions, including
 * the inherited textures array, go into the inherited textureAtlas, while the background, panda
 * and bomb images get atlases of their own. Other classes read the public region and font fields
 * directly once load() has run.
 */
package com.elvetra.tienganhlopx.games.thunghang;

import android.content.res.Resources;

import com.elvetra.tienganhlopx.games.GameConstants;
import com.elvetra.tienganhlopx.games.ResourceIds;
import com.elvetra.tienganhlopx.games.TextureRegionSet;

public class GameResources extends TextureRegionSet
{
	public org.andengine.opengl.a.a_2 questionFont;
	public org.andengine.opengl.a.a_2 gameOverFont;
	public org.andengine.opengl.a.a_2 scoreFont;
	public org.andengine.opengl.a.a_2 helpFont;
	
	public org.andengine.opengl.c.c.b backgroundRegion;
	public org.andengine.opengl.c.c.b boxRegion;
	public org.andengine.opengl.c.c.c pandaTiles;
	public org.andengine.opengl.c.c.c bombTiles;
	public org.andengine.opengl.c.c.b heartRegion;
	public org.andengine.opengl.c.c.b lifeRegion;
	public org.andengine.opengl.c.c.b pauseRegion;
	public org.andengine.opengl.c.c.b readyRegion;
	public org.andengine.opengl.c.c.b goRegion;
	public org.andengine.opengl.c.c.b buttonRegion;
	public org.andengine.opengl.c.c.b backButtonRegion;
	public org.andengine.opengl.c.c.b scoreBannerRegion;
	public org.andengine.opengl.c.c.b endBannerRegion;
	
	private org.andengine.opengl.c.a.a.c backgroundAtlas;
	private org.andengine.opengl.c.a.a.a_2 pandaAtlas;
	private org.andengine.opengl.c.a.a.a_2 bombAtlas;
	private org.andengine.opengl.c.a.a.a_2 uiAtlas;
	private org.andengine.opengl.c.a.a.a_2 endGameAtlas;
	
	public org.andengine.b.a_2 engine;
	public org.andengine.opengl.d.e vertexBufferManager;
	
	public GameResources(GameThungHangActivity activity,
			org.andengine.b.a_2 engine,
			org.andengine.opengl.d.e vertexBufferManager)
	{
		super(activity);
		
		this.engine = engine;
		this.vertexBufferManager = vertexBufferManager;
	}
	
	private void loadFonts() 
	{
		org.andengine.opengl.a.b.a("font/");
		
		Resources resources = activity.getResources();
    
		// All four fonts use the same bold font file on a 256-by-256 texture and differ only in
		// size and in a colour taken from resources; the question and help sizes are read from
		// GameConfig at this point, so setFontScale() must come earlier to affect them.
		questionFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
											org.andengine.opengl.c.g.f,
											activity.getAssets(),
										    "FreeSansBold.ttf", GameConfig.questionFontSize, true, resources.getColor(ResourceIds.game_thunghang_txtQuestion));
		
		// Each font gets d() right after it is created; unloadFonts() calls e() on the same four.
		questionFont.d();

		scoreFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
											org.andengine.opengl.c.g.f,
											activity.getAssets(),
										    "FreeSansBold.ttf", GameConstants.scoreFontSize, true, resources.getColor(ResourceIds.game_thunghang_txtScore));
		
		scoreFont.d();
		
		gameOverFont = org.andengine.opengl.a.b.a(activity.p(), activity.o(), 256, 256, 
												org.andengine.opengl.c.g.f,
												activity.getAssets(),
												"FreeSansBold.ttf", GameConstants.gameOverFontSize, true, resources.getColor(ResourceIds.game_thunghang_txtGameOver));
		
		gameOverFont.d();		

		helpFont = org.andengine.opengl.a.b.a(activity.p(),
											activity.o(), 256, 256, 
											org.andengine.opengl.c.g.f,
											activity.getAssets(),
										    "FreeSansBold.ttf", GameConfig.helpFontSize, true, resources.getColor(ResourceIds.game_thunghang_txtHelp));
		
		helpFont.d();
	}
	
	public void load()
	{
		loadTextures();
		loadFonts();
	}
	
	public void unload()
	{		
		// unloadFonts() has no null checks, so this expects a completed load(); the atlas release,
		// by contrast, tolerates a partial or repeated unload.
		unloadTextures();
		unloadFonts();
	}
	
	private void unloadFonts()
	{
		questionFont.e();
		scoreFont.e();
		gameOverFont.e();
		helpFont.e();
	}

	private void unloadTextures()
	{
		// Each atlas is released in its own try so one failure does not stop the rest, and is
		// nulled so a second call skips it; errors are dropped.
		try
		{
			if (backgroundAtlas != null)
			{
				backgroundAtlas.g();
				backgroundAtlas = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (textureAtlas != null)
			{
				textureAtlas.g();
				textureAtlas = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (pandaAtlas != null)
			{
				pandaAtlas.g();
				pandaAtlas = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (bombAtlas != null)
			{
				bombAtlas.g();
				bombAtlas = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (uiAtlas != null)
			{
				uiAtlas.g();
				uiAtlas = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (endGameAtlas != null)
			{
				endGameAtlas.g();
				endGameAtlas = null;
			}
		}
		catch (Exception ex)
		{ }
	}
	
	@Override
	protected void loadTextures()
	{
		// The base class runs first; the regions below are placed into its textureAtlas and
		// textures array.
		super.loadTextures();
		
		org.andengine.opengl.c.a.a.b.a("gfx/thunghang/");     
		backgroundAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 1024, 1024, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
		backgroundRegion = org.andengine.opengl.c.a.a.b.a(backgroundAtlas, activity.getAssets(), "BgThunghang.png");
		boxRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "Box.png");
		
		pandaAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 1024, 1024, org.andengine.opengl.c.g.f);
		// Panda.png and Bomb.png are loaded with the counts 4, 2 and 5, 1 into atlases of their
		// own.
		pandaTiles = org.andengine.opengl.c.a.a.b.a(pandaAtlas, activity, "Panda.png", 0, 0, 4, 2);
		
		bombAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 1024, 1024, org.andengine.opengl.c.g.f);
		bombTiles = org.andengine.opengl.c.a.a.b.a(bombAtlas, activity, "Bomb.png", 0, 0, 5, 1);
		
		uiAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 1024, 1024, org.andengine.opengl.c.g.f);
		heartRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "WhiteHeart.png");
		lifeRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "FrogLife.png");
		
		endGameAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 1024, 1024, org.andengine.opengl.c.g.f);
		pauseRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "Pause.png");
		readyRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "Text_ready.png");
		goRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "Text_go.png");
		buttonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "btn_word_blue_trans.png");
		
		
		org.andengine.opengl.c.a.a.b.a("gfx/start/");
		// The loop fills every slot but the last with Ready1.png, Ready2.png and so on, then index
		// 3 is set to ReadyGo.png, so the layout assumes four slots: with length 4 the array holds
		// Ready1, Ready2, Ready3, ReadyGo.
		for (int i = 0; i < textures.length - 1; i++)
		{
			textures[i] = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "Ready" + String.valueOf(i + 1) + ".png");
		}
		textures[3] = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "ReadyGo.png");
		
		org.andengine.opengl.c.a.a.b.a("gfx/header/");
		backButtonRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "button_back.png");
		scoreBannerRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "score_banner.png");
		
		org.andengine.opengl.c.a.a.b.a("gfx/end/");
		endBannerRegion = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "EndGameBanner.png");
		
		// Only backgroundAtlas and textureAtlas get the a(...) call with (2, 0, 2) before f(); the
		// other four go straight to f(). The first exception skips every later step in the block
		// and is swallowed, leaving those atlases without their f() call.
		try
		{
			backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
			backgroundAtlas.f();
			
			textureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(2, 0, 2));
			textureAtlas.f();
			
			pandaAtlas.f();
			bombAtlas.f();
			
			uiAtlas.f();
			endGameAtlas.f();
		}
		catch (Exception ex)
		{ }
	}
}
