/*
 * The three effects SoundManager.play can fire: failure, score and game over.
 */
package com.elvetra.tienganhlopx.games.beca;

public enum SoundEffect {

	SOUND_FAIL,
	SOUND_SCORE,

	SOUND_GAMEOVER;
	
}
