/*
 * Builds and updates the game's top bar: a banner, a BackButton, a score label, and a countdown
 * display made of minutes, a colon and seconds. The constructor creates these entities from
 * GameTextures. attachEntities places the back button, adds every entity to the scene in order and
 * then calls attachTimer, which registers a handler built with a CountdownTicker for this scene.
 * resetScore, addTime and incrementScore then rewrite the texts from correctCount and timeLeft.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import android.app.Activity;

import org.andengine.c.f.b_2;

import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;

public class VocabularyScene extends BaseGameScene {

    // / <summary>
    // / Total time for level.
    // / </summary>
    public int timeLeft = ScreenLayout.timeLimitSeconds;

    private org.andengine.c.e.e banner;

    private org.andengine.c.e.e timerBar;

    private b_2 minutesText;

    private b_2 secondsText;

    private b_2 colonText;

    private b_2 scoreLabel;

    private String scoreText;

    private static int bannerHeight = ScreenLayout.divideToInt(480, 6.4f);

    org.andengine.b.b.b.b countdownHandler;

    public EchTuVungGameActivity game;

    /**
     * The number of correct answers; resetScore sets it to 0 and incrementScore adds 1, and each
     * of them rebuilds scoreLabel from it.
     */
    public int correctCount;

    /**
     * An event causing time up for level, in another words, the game over.
     */
    boolean timeUp;

    public VocabularyScene(org.andengine.b.a_2 engine, Activity gameActivity,
                           org.andengine.c.c.e scene, EchTuVungGameActivity activity,
                           org.andengine.opengl.d.e vbo, GameTextures textures) {
        this.engine = engine;
        this.scene = scene;
        this.game = activity;

        // The label starts as the score_prefix string, a space and 0.
        this.scoreText = this.game.getResources()
                .getString(StringIds.score_prefix)
                + " " + String.valueOf(0);

        // /////////// NEW CONTROL VERSION TOPBAR
        // ///////////////////////////////////////////////
        this.banner = new org.andengine.c.e.e(480f / 2,
                800 - (bannerHeight / 2), 480f, bannerHeight,
                textures.scoreBannerTexture, vbo);

        // The back button's size is 85 percent of the banner height, so a bannerHeight of 75 gives
        // 63.75; the x given here is three fifths of that size, and attachEntities later passes a
        // new x, y pair to b.
        float topButtonSize = bannerHeight * 0.85f;

        this.timerBar = new BackButton(this, ((float) 3 * topButtonSize) / 5f,
                this.banner.h(), topButtonSize,
                topButtonSize, textures.backButtonTexture, vbo, activity, gameActivity);

        // The time and score texts share this y, which is the same expression as the banner's y,
        // using integer division.
        final float scoreY = 800 - (bannerHeight / 2);

        // timeLeft is split into whole minutes and remaining seconds: 125 gives "2" and "05".
        int minutes = this.timeLeft / 60;
        int seconds = this.timeLeft - minutes * 60;

        // The x values 370, 390 and 420 put the minutes, colon and seconds left to right, and 230
        // puts the score label to their left.
        this.minutesText = new b_2(
                370f, scoreY,
                textures.scoreFont,
                String.valueOf(minutes), 50, vbo);

        this.secondsText = new b_2(
                420f, scoreY,
                textures.scoreFont,
                (seconds < 10 ? "0" : "") + seconds, 50, vbo);

        this.colonText = new b_2(390f,
                scoreY, textures.scoreFont, ":", 50, vbo);

        this.scoreLabel = new b_2(230f,
                scoreY, textures.scoreFont,
                this.scoreText, 50, vbo);
    }

    public void attachEntities() {

        this.scene.b(this.banner); // Background above control top bar

        // paddY is half the gap between the banner height and the button height, in integer steps:
        // with height and width of 63 and a bannerHeight of 75, paddY is 6 and b gets 51 (31 plus
        // 20) and 763 (800 minus 6 minus 31).
        int height = (int) this.timerBar.j();
        int width = (int) this.timerBar.i();
        int paddY = (bannerHeight - height) / 2;
        this.timerBar.b((float) (width / 2 + 20), 800 - paddY - height / 2);
        this.scene.b(this.timerBar);
        this.scene.a((org.andengine.c.c.d) this.timerBar);

        this.scene.b(scoreLabel);

        this.scene.b(minutesText);

        this.scene.b(secondsText);

        this.scene.b(colonText);

        attachTimer(this.scene);
    }

    // ///////////////////////////////////////////////////// LABEL
    // ///////////////////////////////////////////////////


    public void attachTimer(final org.andengine.c.c.e scene) {
        // Each call builds a new handler and overwrites countdownHandler; attachEntities already
        // makes one such call.
        this.countdownHandler = new org.andengine.b.b.b.b(1f,
                true, new CountdownTicker(this));
        scene.a(this.countdownHandler);
    }

    /**
     * Sets correctCount to 0 and timeLeft back to the limit, then calls addTime with 0 extra
     * seconds only to redraw the time texts and store timeUp.
     */
    public void resetScore(boolean timeUp) {
        this.correctCount = 0;
        this.timeLeft = ScreenLayout.timeLimitSeconds;
        scoreLabel.a(this.game.getResources().getString(StringIds.score_prefix) + " "
                + String.valueOf(this.correctCount));

        addTime(timeUp, 0);
    }

    /**
     * additionalSeconds is added before the split: a timeLeft of 58 plus 5 gives 63, shown as 1
     * and 03. Every call also overwrites timeUp.
     */
    public void addTime(boolean timeUp, int additionalSeconds) {
        this.timeUp = timeUp;

        this.timeLeft += additionalSeconds;

        int minutes = this.timeLeft / 60;
        int seconds = this.timeLeft - minutes * 60;

        this.minutesText.a(String.valueOf(minutes));

        this.secondsText.a((seconds < 10 ? "0" : "") + seconds);

    }

    /**
     * Adds one and rebuilds the label from score_prefix, in the same format that resetScore
     * writes.
     */
    public void incrementScore() {
        this.correctCount++;
        scoreLabel.a(this.game.getResources().getString(StringIds.score_prefix) + " "
                + String.valueOf(this.correctCount));
    }
}
