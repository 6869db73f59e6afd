/*
 * Runs one session of the game on top of the shared game activity. onCreate() resets GameConfig
 * and creates the resources, sound manager and falling-item list; b() loads assets, and d() builds
 * the scene, sequence controller, HUD and help text, then starts the spawn timer. From then on
 * SpawnCallback adds WordRound items and ThungHangScene calls updateGame() on each update to score
 * them, take lives and tune speed. Once lives reach zero and the list drains, the game-over screen
 * appears, and its buttons lead to resetGame() or finish().
 */
package com.elvetra.tienganhlopx.games.thunghang;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.SpriteSequenceScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;
import com.elvetra.tienganhlopx.games.thunghang.gameplay.ScoreHud;
import com.elvetra.tienganhlopx.games.thunghang.gameplay.WordRound;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.j;
import org.andengine.c.f.b_2;

public class GameThungHangActivity extends BaseGameActivity
{
	GameThungHangActivity activity;
	Question caughtWord;
	
	private org.andengine.c.e.e messageSprite;
	private b_2 helpText;
	private b_2 scoreText;
	private LabeledRectangle replayButton;
	private LabeledRectangle exitButton;
	
	SoundManager soundManager;
	GameResources gameResources;
	org.andengine.b.b.b.b spawnTimer;
	
	private ScoreHud hud;
	SpriteSequenceScene gameController;
	private org.andengine.c.b.a_2 overlay;
	
	org.andengine.c.c.e scene;
	
	List fallingItems;
	int[] pointValues;
	
	boolean gameOver = false;
	boolean introDone = false;
	/**
	 * Lives left; updateGame() grants one per 10 catches and takes one for each completed round
	 * flagged solved, and 0 ends the game.
	 */
	int lives = GameConfig.startingLives;
	/**
	 * Catches since the last life was gained or lost.
	 */
	int hitCount = 0;
	
	void updateGame(final float pSecondsElapsed)
	{
		if (this.gameController.running)
		{
			this.helpText.b(false);
			if (this.lives == 0)
			{
				if (!introDone)
				{
					introDone = true;
				}
				
				// With no lives left, the remaining rounds are deactivated and run out; once the
				// list is empty the game-over screen is shown, and clearing gameOver keeps it from
				// being built again on later frames.
				if (fallingItems.size() != 0)
				{
					for (int i = 0; i < fallingItems.size(); i++)
					{
						((WordRound) fallingItems.get(i)).setActive(false);
						((WordRound) fallingItems.get(i)).update();
						
						if (((WordRound) fallingItems.get(i)).completed)
						{
							// Stepping i back after remove() keeps the index on the element that
							// shifted into this slot.
							fallingItems.remove(i);
							i--;
						}
					}
				}
				else
				{
					if (gameOver)
					{
						showGameOverScreen();
						gameOver = false;
					}
				}
				return;
			}

			if (fallingItems.size() != 0)
			{
				for (int i = 0; i < fallingItems.size(); i++)
				{
					((WordRound) fallingItems.get(i)).update();
					
					// A round with penalized set counts here as a catch: score, a smaller timer
					// value (× 0.97, floor 0.4, so 1.6 becomes 1.552), a faster fall (× 1.04, cap
					// 200, so 1.5 becomes 1.56), word statistics and a life on every tenth catch.
					// Clearing the flag afterwards makes each catch count once.
					if (((WordRound) fallingItems.get(i)).penalized)
					{
						hud.addScore();
						
						float timerValue = spawnTimer.a();
						timerValue *= 0.97f;
						if (timerValue < 0.4f)
						{
							timerValue = 0.4f;
						}
						spawnTimer.b(timerValue);
						
						float speed = GameConfig.fallSpeed;
						speed *= 1.04f;
						if (speed > 200f)
						{
							speed = 200f;
						}
						GameConfig.fallSpeed = speed;
						
						caughtWord = ((WordRound) fallingItems.get(i)).getCurrentWord();
						caughtWord.setRightStreak(caughtWord.getRightStreak() + 1);
						caughtWord.setCorrectCount(caughtWord.getCorrectCount() + 1);
						hitCount++;
						
						if (hitCount == 10)
						{
							lives++;
							hitCount = 0;
						}
						
						soundManager.play(SoundEffect.SOUND_CLICK);
						
						((WordRound) fallingItems.get(i)).penalized = false;
					}
					
					if (((WordRound) fallingItems.get(i)).completed)
					{
						// Two boxes may blow up on one frame; lives stop at 0 so the game ends.
						if (((WordRound) fallingItems.get(i)).solved && lives > 0)
						{
							lives--;
			
							// A lost life eases difficulty: the timer's current value goes into
							// GameConfig.spawnDelay so decay() can raise it, e.g. 1.0 to about
							// 1.096, and the result is written back to the timer.
							GameConfig.spawnDelay = spawnTimer.a();
							GameConfig.decay();
							spawnTimer.b(GameConfig.spawnDelay);
							
							hitCount = 0;
							
							if (lives == 0)
							{
								gameOver = true;
								soundManager.play(SoundEffect.SOUND_GAMEOVER);
							}
						}
						
						fallingItems.remove(i);
						i--;
					}
					
					hud.setMultiplier(lives);
				}
			}
		}
	}
	
	private void saveScore()
	{
		// hud is null if the scene was never built; then neither the record nor the report is
		// written.
		if (hud != null)
		{
			if (GamePrefs.getPandaGameRecord(activity) < hud.score)
			{
				GamePrefs.setPandaGameRecord(activity, hud.score);
			}
			GameUtils.sendGameReport(entries, activity, gameType);
		}
	}
	
	final void resetGame()
	{
		// GameConfig.reset() comes before the timer is set, so spawnDelay is back at 1.6 when it
		// is written to the timer.
		GameConfig.reset();
		this.gameController.onInit();
		this.gameController.resetSprites();
		this.gameController.reset();
		this.gameController.startSequence(GameConfig.startX, GameConfig.startY);
		fallingItems.removeAll(fallingItems);
		lives = GameConfig.startingLives;
		spawnTimer.b(GameConfig.spawnDelay);
		hud.setMultiplier(lives);
		hud.score = -1;
		hud.addScore();
		// Undoes showGameOverScreen(): c(...) detaches the five entities it attached, and b(...)
		// on the button casts mirrors its a(...) calls.
		scene.c(messageSprite);
		scene.c(overlay);
		scene.c(scoreText);
		scene.c(replayButton);
		scene.c(exitButton);
		scene.b((org.andengine.c.c.d) replayButton);
		scene.b((org.andengine.c.c.d) exitButton);
	}
	
	@Override
	public org.andengine.b.c.c a()
	{
		 org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0.0F, 0.0F, 480.0F, 800.0F);
		 org.andengine.b.c.c options = new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED,
				 new org.andengine.b.c.a.b(), camera);
				 
		 options.d().a(true);
		 options.d().b(true);
		 
		 return options;
	}
	
	public void startSpawning(org.andengine.c.c.e scene)
	{
		// Built with GameConfig.spawnDelay; updateGame() and resetGame() later read and rewrite
		// this timer's value through a() and b().
		spawnTimer = new org.andengine.b.b.b.b(GameConfig.spawnDelay, true, new SpawnCallback(this, scene));

        scene.a(spawnTimer);
	}

	@Override
	protected void b()
	{
		gameResources.load();
		soundManager.load();
	}

	@Override
	public void c()
	{
		Log.d("Linh", "GameThungHangActivity onDestroyResources");
		
		// Assets go first, then sounds; an exception from the base teardown is swallowed.
		gameResources.unload();
		soundManager.release();
		
		try
		{
			super.c();
		}
		catch (Exception ex)
		{ }
	}

	@Override
	protected org.andengine.c.c.e d()
	{
		scene = new ThungHangScene(this);
		soundManager.stopBackground();
		
		org.andengine.c.e.e background = new org.andengine.c.e.e(240.0F, 400.0F, gameResources.backgroundRegion, n());
		scene.b(background);
		messageSprite = new org.andengine.c.e.e(240.0F, 600.0F, gameResources.endBannerRegion, n());
		gameController = new SpriteSequenceScene(m_2, scene, scene, activity, n(), gameResources, soundManager);
		gameController.onInit();

		gameController.startSequence(GameConfig.startX, GameConfig.startY);
		hud = new ScoreHud(m_2, scene, activity, n(), gameResources, this);
		hud.show();
		overlay = new org.andengine.c.b.a_2(240.0F, 400.0F, 480.0F, 800.0F,
								n());
		
		helpText = new b_2(240.0F, 600.0F, gameResources.helpFont,
						getString(StringIds.gamethunghang_huongdan), 
						200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, GameConfig.toWidthPixels(0.85f),
								org.andengine.e.a.a.a_2.CENTER), n());
		
		scene.b(helpText);
		// Started last because SpawnCallback reads gameController, which exists only from this
		// point on.
		startSpawning(scene);
		
		return scene;
	}

	@Override
	public void finish()
	{
		// isFinishing() is false only on the first call, so a repeated finish() saves once.
		if (!isFinishing()) saveScore();
		super.finish();
	}
	
	public void showGameOverScreen()
	{
		// The record is updated here as well, so it is kept even if the player replays instead of
		// exiting.
		if (GamePrefs.getPandaGameRecord(activity) < hud.score)
		{
			GamePrefs.setPandaGameRecord(activity, hud.score);
		}

		scoreText = new b_2(240.0F, 400.0F, gameResources.gameOverFont,
				this.getString(StringIds.gamethunghang_score, hud.score), 
				200,
				new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f),
						org.andengine.e.a.a.a_2.CENTER), this.n());
		
		replayButton = new ReplayButton(this, 122.0F, 60.0F, 220.0F, 90.0F,
				 gameResources.buttonRegion, n(), gameResources.questionFont, 200);
		 
		exitButton = new ExitButton(this, 355.0F, 60.0F, 220.0F, 90.0F,
				 gameResources.buttonRegion, n(), gameResources.questionFont, 200);
		
		introDone = false;
		overlay.a(org.andengine.e.a.c.a_2.b_3);
		overlay.i(0.0f);
		// Overlay and banner start at 0 and get modifiers running from 0 to 0.5 and 0.65 over
		// GameConfig.animDuration.
		overlay.a(new org.andengine.c.a.a_2(GameConfig.animDuration, 0.0f, 0.5f));
		
		scene.b(overlay);
		scene.b(scoreText);
		scene.b(messageSprite);

		scene.b(replayButton);
		scene.a((org.andengine.c.c.d) replayButton);
		
		scene.b(exitButton);
		scene.a((org.andengine.c.c.d) exitButton);

		Resources resources = activity.getResources();
		replayButton.setLabelText(resources.getString(StringIds.gamethunghang_replay));
		
		exitButton.setLabelText(resources.getString(StringIds.gamethunghang_exit));
		
		messageSprite.h(0.0f);
		messageSprite.a(new j(GameConfig.animDuration, 0.0f, 0.65f));
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		
		// GameConfig's statics outlive the activity, so without this a new game would start at the
		// previous game's speed and delay.
		GameConfig.reset();
		
		activity = this;
		gameResources = new GameResources(this, m(), n());
		
		fallingItems = new ArrayList();
		pointValues = GameConfig.pointValues;
		
		this.soundManager = new SoundManager(this);
	}
}
