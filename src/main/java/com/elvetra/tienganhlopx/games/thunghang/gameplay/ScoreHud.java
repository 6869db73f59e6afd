/*
 * Builds and shows a score banner: the constructor lays out a 480-wide panel, a PauseButton, an
 * icon from resources.heartRegion, a count text first showing GameConfig.backupLives and a score
 * label, all sized from rowHeight, and show adds them to the scene. score starts at 0; addScore
 * adds one and rebuilds the label from the score_prefix string, and setMultiplier rewrites the
 * count text.
 */
package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;
import com.elvetra.tienganhlopx.games.thunghang.GameResources;
import com.elvetra.tienganhlopx.games.thunghang.GameThungHangActivity;

import org.andengine.c.f.b_2;

public class ScoreHud extends BaseGameScene {

	/**
	 * Integer sizes computed once per class load; later halvings such as rowHeight / 2 and
	 * iconSize/2 are integer divisions that drop the remainder.
	 */
	private static int rowHeight = GameConfig.divideToInt(480, 6.4f);
	private static int rowWidth = (int)(GameConfig.ROW_WIDTH_RATIO * rowHeight);
	private static int iconSize = GameConfig.divideToInt(rowWidth, 1.76f);
	
	private static int buttonSize = 53;
	private static int buttonMargin = 53;
	
	private org.andengine.c.e.e iconSprite;
	private org.andengine.c.e.e panel;
	private org.andengine.c.e.e pauseButton;

	private b_2 scoreLabel;
	private b_2 multiplierText;

	public int score;
	public boolean over;
	public boolean paused;
	private String scoreText;

	public ScoreHud(final org.andengine.b.a_2 engine, final org.andengine.c.c.e scene, final BaseGameActivity game, final org.andengine.opengl.d.e vbo, GameResources resources, GameThungHangActivity activity) {
        super.engine = engine;
        super.scene = scene;
        super.activity = game;

        this.over = false;
        this.paused = false;
        
        this.score = 0;
        // Reads this.activity, so the base-class activity has to be assigned first, as it is
        // above.
        this.scoreText = this.activity.getResources().getString(StringIds.score_prefix) + " "  + String.valueOf(0);
        
        
        this.panel = new org.andengine.c.e.e(480 / 2f, 800 - rowHeight / 2, 480, rowHeight, resources.scoreBannerRegion, vbo);
        this.panel.a(10);
        
        float dimensions = rowHeight*0.85f;
        this.pauseButton = new PauseButton(this, dimensions, this.panel.h(), dimensions, dimensions, resources.pauseRegion, vbo, game, activity);
        this.pauseButton.a(10);
        
        float iconX = 480 - 5f - (iconSize/2);
        float iconY = 800 - rowHeight / 2;
        // textX lies 10 plus iconSize/2 before iconX, so the count text sits beside the icon
        // rather than over it.
        float textX = iconX - (5f*2 + iconSize/2);
        
        this.iconSprite = new org.andengine.c.e.e(iconX, iconY, iconSize/2, rowHeight/2, resources.heartRegion, vbo);

        this.multiplierText = new b_2(textX, iconY, resources.scoreFont, GameConfig.backupLives+" x ", 50, vbo);
        this.scoreLabel = new b_2( 20 + 200, iconY, resources.scoreFont, this.scoreText, 50, vbo);

        this.scoreLabel.a(10);
        this.multiplierText.a(10);
        
	}
	
	public void addScore(){
        score++;
        this.scoreLabel.a(this.activity.getResources().getString(StringIds.score_prefix) + " " + String.valueOf(score));
	}
	
	public void setMultiplier(int count){
		multiplierText.a(count+" x");
	}
	
	public void show(){
		scene.b(this.panel);
		// The position given in the constructor, (dimensions, panel.h()), is replaced here: with
		// rowHeight 75, buttonY is (75 - 53) / 2 = 11 and the button gets 53 and 800 - 11 - 26 =
		// 763.
		int buttonY = (rowHeight - buttonSize)/2;
		this.pauseButton.b(buttonMargin, 800 - buttonY - buttonSize/2);
        scene.b(pauseButton);
        scene.a((org.andengine.c.c.d) pauseButton);
		
        scene.b(iconSprite);
        iconSprite.a(10);
        
        scene.b(multiplierText);
        scene.b(scoreLabel);
	}
	
	
    
}
