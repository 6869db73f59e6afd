/*
 * Events passed to SoundEffects.play; each one selects a single sound field.
 */
package com.elvetra.tienganhlopx.games.gameplay;

/**
 * Sound dictionary
 */
public enum SoundEvent {
    SOUND_ADDSCORE, SOUND_DROPWATER, SOUND_WRONG, SOUND_GO,
    SOUND_ENDGAME
}
