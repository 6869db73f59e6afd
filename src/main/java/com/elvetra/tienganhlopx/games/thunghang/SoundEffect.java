package com.elvetra.tienganhlopx.games.thunghang;

// sound effects the game can play
public enum SoundEffect {
	/**
	 * play() has no case for this value, so it makes no sound.
	 */
	SOUND_WRONG,
	SOUND_CORRECT,
	SOUND_GAMEOVER,
	SOUND_BOMB,
	SOUND_GO,
	SOUND_CLICK
}
