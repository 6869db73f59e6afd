/*
 * Holds the game's sound objects, loads them from sfx assets and plays them by event. The
 * constructor loads only sfx/start/321.mp3, into goSound. When GamePrefs reports game sound
 * enabled, loadSounds loads the score, tick, wrong and Correct sounds and puts a new goSound in
 * place. play and playCorrect skip a sound field that is still null, so with the preference off,
 * only the constructor's goSound can be reached, through play(SOUND_GO); playGo checks the
 * preference itself. release calls h on each loaded sound and sets its field to null.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

/**
 * Loads the effects
 */
public class SoundEffects {

    protected org.andengine.a.c.a_2 menuMusic;
    protected org.andengine.a.c.a_2 randomCorrectSound;
    public org.andengine.a.c.a_2 addScoreSound;
    public org.andengine.a.c.a_2 correctSound;
    public org.andengine.a.c.a_2 wrongSound;
    public org.andengine.a.c.a_2 endGameSound;
    public org.andengine.a.c.a_2 goSound;

    public org.andengine.a.c.a_2[] correctSounds;

    protected EchTuVungGameActivity context;

    public SoundEffects(EchTuVungGameActivity c) {
        this.context = c;

        // An exception here is caught and ignored; if loading itself failed, goSound stays null,
        // and play and playGo then skip it.
        try {
            goSound = org.andengine.a.c.b.a(c.m().j(),
                    c, "sfx/start/321.mp3");
            goSound.a(1.0f);
        } catch (Exception ex) {

        }
    }

    public void loadSounds() {
        try {
            if (GamePrefs.isSoundGameEnabled(this.context)) {

                this.addScoreSound = org.andengine.a.c.b
                        .a(context.m().j(),
                                this.context, "sfx/echtuvung/pushscore.mp3");
                // Each sound gets its own a(float) value right after loading: 0.45 here, 5.0 for
                // the tick, 0.5 for each Correct sound, and 0.8, 1.0 and 2.0 for the last three.
                this.addScoreSound.a(0.45f);

                this.endGameSound = org.andengine.a.c.b
                        .a(context.m().j(),
                                this.context, "sfx/echtuvung/ClockTick.mp3");
                this.endGameSound.a(5.0f);

                // Seven separate objects: i from 0 to 6 gives Correct1.mp3 to Correct7.mp3, which
                // playCorrect reaches with 1 to 7.
                this.correctSounds = new org.andengine.a.c.a_2[7];
                for (int i = 0; i < this.correctSounds.length; i++) {
                    this.correctSounds[i] = org.andengine.a.c.b
                            .a(context.m().j(),
                                    this.context,
                                    "sfx/echtuvung/Correct"
                                            + String.valueOf(i + 1) + ".mp3");
                    this.correctSounds[i].a(0.5f);
                }

                // Correct1.mp3 is loaded a second time as its own object with a(0.8f);
                // play(SOUND_DROPWATER) uses this one, not correctSounds[0].
                this.correctSound = org.andengine.a.c.b
                        .a(context.m().j(),
                                this.context, "sfx/echtuvung/Correct1.mp3");
                this.correctSound.a(0.8f);

                this.wrongSound = org.andengine.a.c.b.a(context
                        .m().j(),
                        this.context,
                        "sfx/echtuvung/Electrocution.mp3");
                this.wrongSound.a(1.0f);

                // The constructor's goSound gets h before the field is replaced, so goSound ends
                // up holding only the new object.
                if (this.goSound != null)
                    this.goSound.h();
                this.goSound = org.andengine.a.c.b.a(context.m()
                        .j(), this.context, "sfx/start/321.mp3");
                this.goSound.a(2.0f);
            }
        } catch (Exception ex) {
            // An exception stops loading at that point: sounds loaded before it stay set, and
            // later ones stay null, which play then skips.
            ex.printStackTrace();
        }
    }

    /**
     * i counts from 1, so playCorrect(1) uses Correct1.mp3; values of i below 1 or above the array
     * length do nothing, and so does any call when sounds were never loaded.
     */
    public void playCorrect(int i) {

        if (this.correctSounds != null) {
            if (i >= 1 && i <= this.correctSounds.length)
                this.correctSounds[i - 1].d();
        }

    }

    /**
     * Calls h on any earlier random sound before loading a new one, so this class holds at most
     * one; both the preference check and the loading use the parameter c, not the stored context.
     */
    public void reloadRandomCorrect(EchTuVungGameActivity c) {
        try {
            if (this.randomCorrectSound != null) {

                this.randomCorrectSound.h();
                this.randomCorrectSound = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (GamePrefs
                    .isSoundGameEnabled(c)) {
                // The number goes straight into the file name: 3 gives sfx/echtuvung/Correct3.mp3.
                // Any exception here is caught and ignored.
                int randomIndex = AppUtils.randomInt(0, 8);

                this.randomCorrectSound = org.andengine.a.c.b
                        .a(c.m().j(), c,
                                "sfx/echtuvung/Correct" + randomIndex + ".mp3");

            }
        } catch (Exception ex) {

        }
    }

    public void play(SoundEvent sound) {
        switch (sound) {
            case SOUND_ADDSCORE:
                if (this.addScoreSound != null)
                    this.addScoreSound.d();
                break;
            case SOUND_DROPWATER:
                if (this.correctSound != null)
                    this.correctSound.d();
                break;
            case SOUND_WRONG:
                if (this.wrongSound != null) {
                    // Only wrongSound gets a(false) before d, and it gets it on every call.
                    this.wrongSound.a(false);
                    this.wrongSound.d();
                }
                break;
            case SOUND_GO:
                if (this.goSound != null) {
                    this.goSound.d();
                }
                break;
            case SOUND_ENDGAME:
                if (this.endGameSound != null) {
                    this.endGameSound.d();
                }
                break;
        }
    }

    /**
     * Unlike play(SOUND_GO), this checks the game-sound preference before calling d.
     */
    public void playGo() {
        if (GamePrefs
                .isSoundGameEnabled(this.context)) {
            if (this.goSound != null)
                this.goSound.d();
        }
    }

    /**
     * Each field has its own try, so an exception from one h call does not stop the others; a
     * field whose h returns normally is set to null, so a second release skips it.
     */
    public void release() {

        try {
            if (menuMusic != null) {
                menuMusic.h();
                menuMusic = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (this.randomCorrectSound != null) {
                this.randomCorrectSound.h();
                this.randomCorrectSound = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (this.addScoreSound != null) {
                this.addScoreSound.h();
                this.addScoreSound = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (this.endGameSound != null) {
                this.endGameSound.h();
                this.endGameSound = null;
            }
        } catch (Exception ex) {

        }

        // correctSounds stays null when sounds were never loaded
        if (this.correctSounds != null) {
            for (int i = 0; i < this.correctSounds.length; i++) {
                try {
                    if (this.correctSounds[i] != null) {
                        this.correctSounds[i].h();
                        this.correctSounds[i] = null;
                    }
                } catch (Exception ex) {

                }
            }
        }

        try {
            if (this.correctSound != null) {
                this.correctSound.h();
                this.correctSound = null;
            }

        } catch (Exception ex) {

        }

        try {
            if (this.wrongSound != null) {
                this.wrongSound.h();
                this.wrongSound = null;
            }
        } catch (Exception ex) {

        }

        try {
            if (this.goSound != null) {
                this.goSound.h();
                this.goSound = null;
            }
        } catch (Exception ex) {

        }
    }
}
