/*
 * Owns a game's word, correct-answer and countdown sounds, loaded from assets through the
 * activity. The constructor loads sfx/start/321.mp3 at once. Each load method first calls h() on
 * any sound already held and clears it, then loads the new one. The play methods do nothing when
 * GamePrefs has game sound off, and every load and release swallows exceptions, leaving the field
 * null after a failure.
 */
package com.elvetra.tienganhlopx.games;

import org.andengine.a.c.b;

import com.elvetra.tienganhlopx.games.home.HomeFragment2;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;

public class GameComponent {
    protected org.andengine.a.c.a_2 wordSound,
            correctSound, countdownSound;
    protected BaseGameActivity activity;

    public GameComponent(BaseGameActivity activity) {
        this.activity = activity;

        try {
            countdownSound = b.a(activity.m().j(),
                    activity,
                    "sfx/start/321.mp3");
            countdownSound.a(1f);
        } catch (Exception e) {
        }
    }

    public void release() {
        try {
            if (wordSound != null) {
                wordSound.h();
                wordSound = null;
            }
        } catch (Exception e) {
        }

        try {
            if (correctSound != null) {
                correctSound.h();
                correctSound = null;
            }
        } catch (Exception e) {
        }

        try {
            if (countdownSound != null) {
                countdownSound.h();
                countdownSound = null;
            }
        } catch (Exception e) {
        }
    }

    public void loadWordSound(Question question, BaseGameActivity activity) {
        try {
            if (wordSound != null) {
                wordSound.h();
                wordSound = null;
            }
        } catch (Exception e) {
        }

        try {
            wordSound = question.createEntity(activity);
        } catch (Exception e) {
        }
    }

    public void loadCorrectSound(BaseGameActivity activity) {
        try {
            if (correctSound != null) {
                correctSound.h();
                correctSound = null;
            }
        } catch (Exception e) {
        }

        try {
            if (GamePrefs.isSoundGameEnabled(activity)) {
                // The asset is picked by number, e.g. index 3 loads sfx/echtuvung/Correct3.mp3;
                // with game sound off correctSound stays null.
                int index = AppUtils.randomInt(0, 8);

                correctSound = b.a(activity.m().j(), activity,
                        "sfx/echtuvung/Correct" + index + ".mp3");
            }
        } catch (Exception e) {
        }
    }

    public void playWordSound(String text) {
        if (!GamePrefs.isSoundGameEnabled(activity)) return;

        // Without a loaded word sound, the text is passed to HomeFragment2.speakUs instead.
        if (wordSound != null)
            try {
                wordSound.d();
            } catch (Exception e) {
            }
        else {
            HomeFragment2.speakUs(text);
        }
    }

    public void playCountdownSound() {
        if (!GamePrefs.isSoundGameEnabled(activity)) return;

        // A countdown that failed to load in the constructor is skipped without error.
        if (countdownSound != null)
            countdownSound.d();
    }
}
