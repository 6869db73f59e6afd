/*
 * Holds this game's three sound effects and looping background music, each loaded from an asset
 * under sfx/beca only when its GamePrefs setting is on. GameBecaActivity drives it: c loads, play
 * fires an effect, d and e act on the music, and release frees everything. A field stays null when
 * its setting is off or its load throws, so every use checks for null first.
 */
package com.elvetra.tienganhlopx.games.beca;

import org.andengine.a.c.b;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameComponent;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

public class SoundManager extends GameComponent {

    org.andengine.a.c.a_2 streakSound;
    org.andengine.a.c.a_2 incorrectSound;
    org.andengine.a.c.a_2 gameOverSound;

    // 음악들
    org.andengine.a.b.a_2 bgMusic;

    // -- 콘스터럭터들.. --
    public SoundManager(BaseGameActivity context) {
        super(context);
    }

    /**
     * Frees each sound in its own try block so that one failure still lets the rest be freed, and
     * nulls each field so a second call skips it; the base release runs last.
     */
    @Override
    public void release() {
        try {
            if (this.streakSound != null) {
                this.streakSound.h();
                this.streakSound = null;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.incorrectSound != null) {
                this.incorrectSound.h();
                this.incorrectSound = null;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.gameOverSound != null) {
                this.gameOverSound.h();
                this.gameOverSound = null;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        try {
            if (bgMusic != null) {
                bgMusic.h();
                bgMusic = null;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        super.release();
    }

    /**
     * Plays the chosen effect only if it was loaded; a null field, from a disabled setting or a
     * failed load, makes the call silent.
     */
    public void play(SoundEffect effectToPlay) {
        switch (effectToPlay) {
        case SOUND_FAIL:
			if (this.incorrectSound != null) {
                this.incorrectSound.d();
            }
			break;

        case SOUND_SCORE:
			if (this.streakSound != null) {
                this.streakSound.d();
            }
			break;
			
            case SOUND_GAMEOVER:
                if (this.gameOverSound != null) {
                    this.gameOverSound.d();
                }
                break;
        default:
            break;
        }
    }

    /**
     * Effects load only when game sounds are enabled, while music is checked separately, so either
     * can be on without the other; each load has its own try, so one missing file leaves the
     * others loaded.
     */
    public void c() {
        if (GamePrefs.isSoundGameEnabled(activity)) {

            // -- 여기서 사운드들을 로드한다 --
            try {
                this.streakSound = b
                        .a(activity.m().j(),
                                activity, "sfx/beca/HotStreak.mp3");

                this.streakSound.a(0.5f);
            } catch (final Exception e) {
                e.printStackTrace();
            }

            try {
                this.incorrectSound = b
                        .a(activity.m().j(), activity,
                                "sfx/beca/Incorrect.mp3");

                this.incorrectSound.a(1f);
            } catch (final Exception e) {
                e.printStackTrace();
            }

            // -GameOver---------------
            try {
                this.gameOverSound = b
                        .a(activity.m().j(), activity,
                                "sfx/beca/DiedBeCa.mp3");

                this.gameOverSound.a(1f);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        // BG
        try {
            if (GamePrefs.isBackgroundMusicEnabled(activity)) {
                this.bgMusic = org.andengine.a.b.b
                        .a(activity.m().k(),
                                activity, "sfx/beca/BgSoundBeCa.mp3");

                this.bgMusic.a(true); // loop
                this.bgMusic.a(0.2f);
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Acts on the music only when it was loaded; GameBecaActivity calls it from f.
     */
    public void d() {
    	if (bgMusic != null) {
            bgMusic.e();
        }
    }

    /**
     * Likewise guarded on loaded music; GameBecaActivity calls it from e.
     */
    public void e() {
    	if (bgMusic != null) {
            bgMusic.f();
        }
    }
}
