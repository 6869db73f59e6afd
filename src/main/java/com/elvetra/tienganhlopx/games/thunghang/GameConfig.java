/*
 * Mutable static settings shared by the whole game, so values changed during play last until
 * reset(). The activity raises fallSpeed on each catch and rewrites spawnDelay from its timer,
 * decay() eases both after a lost life, and reset() restores the three starting values at launch
 * and on replay.
 */
package com.elvetra.tienganhlopx.games.thunghang;

public class GameConfig {

	// tweaks

	public static int combo = 0;
	public static float fallSpeed = 1.5f;
	
	public static float questionFontSize = 30f;
	public static float helpFontSize = 30f;
	
	public static long shortDelay		= 70L;
	public static long longDelay		= 130L;
	
	public static float ballSize			= 200;
	public static float paddleWidth			= 200;
	public static float paddleHeight		= 80;
	public static float bombSize			= 60;
	public static float speedRatio			= 1.6f;
	public static float itemSpacing			= 130f;
	public static float hudWidth			= 140f;
	public static float hudHeight			= 120f;
	public static float maxRandomOffset		= 7;
	public static float animDuration		= 1;
	public static float spawnDelay 			= 1.6f;
	public static float scoreStep			= 0.025f;
	public static float hintAlpha			= 0.3f;
	
	public static int startingLives = 3;
	public static int backupLives = 3;
	
	public static float swingFactor = 0.07f;
	public static float swingLimit = 0.5f;
	public static float swingStep = 0.11f;
	
	public static int[] pointValues = {100, 200, 300, 390};
	
	public static float[] swingAmplitudes = {
		-0.4f, -0.2f, 0f, 0.2f, 0.4f
	};
	
	/** One spawned word in MAX_WORD_MODE comes scrambled. */
	public static int MAX_WORD_MODE = 2;
	/** Width of the HUD's lives row, in row heights; makes the lives icon square. */
	public static float ROW_WIDTH_RATIO = 1.76f;
	/** Panda's step per frame when it carries a box off (Slider.move). */
	public static float SLIDER_SPEED = 4f;

	public static float startX = 0.4f;
	public static float startY = 0.4f;	
	
	public static int multiplyToInt(float value1, float value2)
	{
		return (int) (value1 * value2);
	}
	
	public static int divideToInt(float value1, float value2)
	{
		return (int) (value1 / value2);
	}
	
	/**
	 * Scales a fraction of the 480-unit camera width set in the activity, truncating the result;
	 * 0.85 gives 408.
	 */
	public static int toWidthPixels(float ratio)
	{
		return (int) (480.0F * ratio);
	}
	
	/**
	 * Eases the difficulty again after a life is lost.
	 */
	static void decay()
	{
		// Dividing by 1.1248639 lowers the fall speed and dividing by 0.91267306 raises the delay;
		// e.g. fallSpeed 3.0 becomes about 2.667 and spawnDelay 1.0 about 1.096, each clamped back
		// to its 1.5 or 1.6 start value.
		fallSpeed /= 1.1248639f;
		
		if (fallSpeed < 1.5f)
		{
			fallSpeed = 1.5f;
		}
		
		spawnDelay /= 0.91267306f;
		
		if (spawnDelay > 1.6f)
		{
			spawnDelay = 1.6f;
		}
	}
	
	static void reset()
	{
		combo = 0;
		fallSpeed = 1.5f;
		spawnDelay = 1.6f;
	}
	
	/**
	 * Sets both sizes outright rather than scaling them; GameResources reads them only when it
	 * creates the fonts, so this has to run before load() to take effect.
	 */
	public static void setFontScale(float pScale)
	{
		questionFontSize = pScale;
		helpFontSize = pScale * 1.1f;
	}
}
