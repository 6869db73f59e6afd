/*
 * Loads, plays and frees the game's sounds. load() creates only what the sound and music
 * preferences allow, play() maps each SoundEffect to a loaded sound and skips any left null, and
 * release() frees each one before the base release.
 */
package com.elvetra.tienganhlopx.games.thunghang;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameComponent;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

public class SoundManager extends GameComponent
{
	public org.andengine.a.c.a_2 correctSound;
	public org.andengine.a.c.a_2 explosionSound;
	public org.andengine.a.c.a_2 landingSound;
	public org.andengine.a.c.a_2 gameOverSound;
	public org.andengine.a.b.a_2 backgroundMusic;
	
	public SoundManager(BaseGameActivity activity)
	{
		super(activity);
	}

	@Override
	public void release()
	{
		// Each sound is freed in its own try and then nulled, so one failure leaves the rest to be
		// freed and later play() calls skip it.
		try
		{
			if (correctSound != null)
			{
				correctSound.h();
				correctSound = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (explosionSound != null)
			{
				explosionSound.h();
				explosionSound = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (landingSound != null)
			{
				landingSound.h();
				landingSound = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (correctSound != null)
			{
				correctSound.h();
				correctSound = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (gameOverSound != null)
			{
				gameOverSound.h();
				gameOverSound = null;
			}
		}
		catch (Exception ex)
		{ }
		
		try
		{
			if (backgroundMusic != null)
			{
				backgroundMusic.h();
				backgroundMusic = null;
			}
		}
		catch (Exception ex)
		{ }
		
		super.release();
	}

	public void play(SoundEffect effect)
	{
		// SOUND_WRONG has no case and plays nothing; SOUND_CLICK uses landingSound, and SOUND_GO
		// uses the inherited playCountdownSound().
		switch (effect)
		{
			case SOUND_CORRECT:
				if (correctSound != null)
				{
					correctSound.d();
				}
				break;
				
			case SOUND_GAMEOVER:
				if (gameOverSound != null)
				{
					gameOverSound.d();
				}
				break;
				
			case SOUND_BOMB:
				if (explosionSound != null)
				{
					explosionSound.a(false);
					explosionSound.d();
				}
				break;
				
			case SOUND_GO:
				playCountdownSound();
				break;
				
			case SOUND_CLICK:
				if (landingSound != null)
				{
					landingSound.d();
				}
				break;
				
			default:
				break;
		}
	}
	
	public void load()
	{
		// A failure partway stops the later loads: sounds created before it stay, later ones
		// remain null and play() skips them.
		try
		{
			// Sound effects
			if (GamePrefs.isSoundGameEnabled(this.activity))
			{
				correctSound = org.andengine.a.c.b.a(activity.m().j(),
						this.activity, "sfx/thunghang/Correct.mp3");
				correctSound.a(0.5f);
				
				explosionSound = org.andengine.a.c.b.a(activity.m().j(),
						this.activity, "sfx/thunghang/Explosion.mp3");
				explosionSound.a(0.3f);
				
				landingSound = org.andengine.a.c.b.a(activity.m().j(),
						this.activity, "sfx/thunghang/RhinoLandsSafely.mp3");
				landingSound.a(0.7f);
				
				gameOverSound = org.andengine.a.c.b.a(activity.m().j(),
						this.activity, "sfx/thunghang/GameOver.mp3");
				gameOverSound.a(0.5f);
			}
			
			// Background music
			if (GamePrefs.isBackgroundMusicEnabled(this.activity))
			{
				backgroundMusic = org.andengine.a.b.b.a(activity.m()
						.k(),
						this.activity, "sfx/thunghang/BgSound.mp3");
				
				backgroundMusic.a(true);
				backgroundMusic.a(0.5f);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(); 
		}
	}
	
	public void stopBackground()
	{
		// Music is null when its preference is off or loading failed, so this does nothing in
		// those cases.
		if (backgroundMusic != null)
		{
			backgroundMusic.d();
		}
	}
}
