/*
 * Builds and drives the game's top panel: a banner, an exit button, a score label and a clock made
 * of minutes, colon and seconds labels. The constructor only creates these objects; layout then
 * passes them to the scene and creates the countdown timer through registerTimer. CountdownHandler
 * lowers timeLeft while running is true, but the clock text changes only when addTime, setTimeLeft
 * or resetGame rewrites it. The score is static, so every instance and the static getScore and
 * setScore share one value.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameResources;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;

import org.andengine.c.f.b_2;

public class GameScene extends BaseGameScene {
	//banner height
	private static int size = ScreenLayout.divideToInt(480, 6.4f); 
	
	//panel buttons
	private org.andengine.c.e.e panel, backButton;
	//game score
	private b_2 scoreText;
	/**
	 * Holds only the starting label, the prefix followed by 0; later updates build the string
	 * inline.
	 */
	private String scoreLabelText;
	/**
	 * resetGame sets it back to 0, and addScore never lets it go below 0.
	 */
	private static int score = 0;
	//Timer
	public int timeLeft;
	private b_2 minutesText, secondsText, colonText;
	
	private org.andengine.b.b.b.b timer;
	/**
	 * Read by CountdownHandler; it is set only through addTime, and setTimeLeft always sets it
	 * false.
	 */
	boolean running;

	/**
	 * Of the two activities, activity is stored and used for resources, while a goes only to the
	 * exit button as the one whose onBackPressed runs.
	 */
	public GameScene(org.andengine.b.a_2 engine, BaseGameActivity a, org.andengine.c.c.e scene, BaseGameActivity activity, org.andengine.opengl.d.e vertexBufferObjectManager, GameResources gRes) {
		super();
		this.engine = engine;
		this.scene = scene;
		this.activity = activity;

		timeLeft = ScreenLayout.timeLimitSeconds;
		
		scoreLabelText = activity.getResources().getString(StringIds.score_prefix) + " " + String.valueOf(0);
		
		panel = new org.andengine.c.e.e(
				240 - size / 4,
				800 - size / 2,
				size / 4 + 480,
				size, gRes.scoreBannerRegion, vertexBufferObjectManager);
		
		// The button is 85% of the banner height; e.g. size 80 gives 68.
		float buttonSize = size * 0.85f;
		backButton = new ExitButtonSprite(this,
				3 * buttonSize / 5,
				panel.h() , 
				buttonSize,
				buttonSize,
				gRes.backButtonRegion,
				vertexBufferObjectManager, activity, a);
		
		float label_y = 800 - size / 2;
		// For example 125 gives 2 minutes and 5 seconds, shown as "2:05".
		int timeLeftMinutes = timeLeft / 60; // minutes
        int timeLeftSeconds = timeLeft - timeLeftMinutes*60; // Seconds
		// The digits and the colon are separate labels at x 370, 420 and 390 on one row.
		minutesText = new b_2(370, label_y, gRes.scoreFont, String.valueOf(timeLeftMinutes), 50, vertexBufferObjectManager);
		// Seconds under 10 get a leading zero; e.g. 7 shows as "07".
		secondsText = new b_2(420, label_y, gRes.scoreFont, (timeLeftSeconds < 10 ? "0" : "") + timeLeftSeconds, 50, vertexBufferObjectManager);
		colonText = new b_2(390, label_y, gRes.scoreFont, ":", 50, vertexBufferObjectManager);
		scoreText = new b_2(230, label_y, gRes.scoreFont, scoreLabelText, 50, vertexBufferObjectManager);
	}
	
	public static int getScore() {
        return score;
    }
	
	public static void setScore(int s) {
        score = s;
    }

    public void registerTimer(final org.andengine.c.c.e scene) {
        timer = new org.andengine.b.b.b.b(1, true, new CountdownHandler(this));
        scene.a(timer);
    }

    /**
     * Zeroes the shared score, restores the full limit, rewrites the score label, then
     * addTime(status, 0) sets running and redraws the clock.
     */
    public void resetGame(boolean status) {
        this.score = 0;

        timeLeft = ScreenLayout.timeLimitSeconds;
        scoreText.a(activity.getResources().getString(StringIds.score_prefix) + " " + score);
        addTime(status, 0);
    }

    /**
     * The time is added without any check; e.g. timeLeft 50 plus 75 gives 125, drawn as "2" and
     * "05".
     */
    public void addTime(boolean status, int seconds) {
        running = status;
        timeLeft += seconds;

        int timeLeftMinutes = timeLeft / 60; // minutes
        int timeLeftSeconds = timeLeft - timeLeftMinutes*60; // Seconds

        minutesText.a(String.valueOf(timeLeftMinutes));
        secondsText.a((timeLeftSeconds < 10 ? "0" : "") + timeLeftSeconds);
    }
    
 // Base panel construction
 	public void layout() {
 		// banner
 		scene.b(panel);
 		
 		//Button placement
 		int backButtonWidth = (int)backButton.j();
 		int backButtonHeight = (int)backButton.i();
 		int backButtonMarginX = (size - backButtonWidth) / 2;
 		// The first argument comes from the height and the second from the width and margin; e.g.
 		// width and height 68 with size 80 give a margin of 6, then 49 and 760.
 		backButton.b(15 + (backButtonHeight / 2), 
 				800 - backButtonMarginX - (backButtonWidth / 2) );
 		//Button layout
 		scene.b(backButton);
 		scene.a((org.andengine.c.c.d) backButton);
 		
 		// Scores
 		scene.b(scoreText);
 		
 		// Timer
 		scene.b(minutesText);
 		scene.b(secondsText);
 		scene.b(colonText);
 		registerTimer(scene);
 	}

    /**
     * Redraws the clock at once, and through addTime(false, 0) also pauses the countdown until
     * something calls addTime or resetGame with true.
     */
    public void setTimeLeft(int time) {
        timeLeft = time;
        addTime(false, 0);
    }

    /**
     * Negative amounts are allowed; e.g. score 3 plus -5 gives -2, which the floor turns into 0.
     */
    public void addScore(int scores) {
        score += scores;

        // Avoid scores less than zero.
        if(score < 0) score = 0;

        scoreText.a(activity.getResources().getString(StringIds.score_prefix) + " " + score);
    }
}
