/*
 * Keys that GameSoundManager.play maps, one each, to its five sound fields.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

public enum SoundType {
    SOUND_ADDSCORE, SOUND_DROPWATER, SOUND_WRONG, SOUND_GO, SOUND_ENDGAME        
}
