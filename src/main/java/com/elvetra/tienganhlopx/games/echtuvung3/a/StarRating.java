/*
 * Builds the header bar: a banner, a back button, a score label and a minutes, colon and seconds
 * display. attachToScene passes these parts to the scene and then starts countdownTimer, whose
 * CountdownHandler lowers secondsLeft while counting is true. CountdownHandler changes only
 * secondsLeft, so the time labels show a new value only when reset or addSeconds runs. addCorrect
 * rewrites the score label.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

import org.andengine.c.f.b_2;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.echtuvung3.GameResources;

/**
 * Header bar with score, countdown and back button.
 */
public class StarRating extends BaseGameScene {
  /**
   * Banner height, 480 divided by 6.4 through ScreenLayout.divideToInt; the bar, button and text
   * positions are all derived from it.
   */
  private static int barSize = ScreenLayout.divideToInt(480.0F, 6.4f);
  /**Countdown timer in second*/
  public int secondsLeft;
  /**
   * Starts at 0, rises by one with each addCorrect and is zeroed by reset.
   */
  public int correctCount;
  private String scoreText;
  private b_2 scoreLabel, minutesText, secondsText, colonText;
  private org.andengine.c.e.e backButton;
  private org.andengine.c.e.e bar;
  /**
   * False until reset or addSeconds sets it; CountdownHandler lowers secondsLeft only while it is
   * true.
   */
  boolean counting;
  org.andengine.b.b.b.b countdownTimer;
  
  public StarRating(
      org.andengine.b.a_2 engine, BaseGameActivity parentActivity, org.andengine.c.c.e scene,  BaseGameActivity activity, org.andengine.opengl.d.e vertexBufferManager,
      GameResources res) {
    super();
    secondsLeft = ScreenLayout.timeLimitSeconds;
    this.engine = engine;
    this.scene = scene;
    this.activity = activity;
    scoreText = activity.getResources().getString(StringIds.score_prefix) + " " + String.valueOf(0);
    bar = new org.andengine.c.e.e(240 - barSize/4, 800 - barSize/2, 480 + barSize/4, barSize, 
        res.scoreBannerRegion, vertexBufferManager);
    
    /*Back Button*/
    float textBarSize = barSize * 0.85f;
    // The button is a square with sides of 85% of barSize; attachToScene replaces the position
    // given here.
    backButton = new BackButton(this, 3*textBarSize/5f, bar.h(), 
        textBarSize, textBarSize, 
        res.backButtonRegion, 
        vertexBufferManager, activity, parentActivity);
    float yPosText = 800 - barSize/2;
    
    // Splits seconds for display, e.g. 125 gives 2 and 5; the seconds label shows "05".
    int minutes = secondsLeft/60;
    int seconds =  secondsLeft - minutes*60;

    minutesText = new b_2(370, yPosText, res.fontScore, String.valueOf(minutes), 50, 
        vertexBufferManager);
    secondsText = new b_2(420, yPosText, res.fontScore, (seconds < 10 ? "0" : "") + seconds, 50, 
        vertexBufferManager);
    colonText = new b_2(390, yPosText, res.fontScore, ":", 50, 
        vertexBufferManager);
    scoreLabel = new b_2(230, yPosText, res.fontScore, scoreText, 50, 
        vertexBufferManager);
  }
  /**
   * Each call goes through startTimer and adds another countdownTimer, each with its own
   * CountdownHandler acting on the same fields, so call it once per StarRating.
   */
  public void attachToScene() {
    scene.b(bar);
    
    /*Back button*/
    final int buttonWidth = (int)backButton.j();
    final int buttonHeight = (int)backButton.i();
    // Integer margin that centres the button within a barSize-wide space.
    final int startX = (barSize - buttonWidth)/2;
    backButton.b(buttonHeight/2 + 20, 
        800 - startX - buttonWidth/2);
    scene.b(backButton);
    scene.a((org.andengine.c.c.d) backButton);
    
    
    scene.b(scoreLabel);
    scene.b(minutesText);
    scene.b(secondsText);
    scene.b(colonText);
    
    startTimer(scene);
  }
  public void reset(boolean counting) {
    correctCount = 0;
    secondsLeft = ScreenLayout.timeLimitSeconds;
    scoreLabel.a(
        activity.getResources().getString(StringIds.score_prefix)
        + " " + String.valueOf(correctCount));
    addSeconds(counting, 0);
  }
  /**
   * Adds seconds, which may be 0, and rewrites both time labels. For example, a secondsLeft of 55
   * plus 10 gives 65, shown as "1" and "05".
   */
  public void addSeconds(boolean counting, int seconds) {
    this.counting = counting;
    secondsLeft = secondsLeft + seconds;
    int min0 = secondsLeft/60;
    int sec0 =  secondsLeft - min0*60;
    minutesText.a(String.valueOf(min0));
    secondsText.a((sec0 < 10 ? "0" : "") + sec0);
  }
  public void addCorrect() {
    correctCount++;
    scoreLabel.a(
          activity.getResources().getString(StringIds.score_prefix)
          + " " + String.valueOf(correctCount));
  }
  public void startTimer(org.andengine.c.c.e scene) {
    countdownTimer = new org.andengine.b.b.b.b(1.0F, true, new CountdownHandler(this));
    scene.a(countdownTimer);
  }
  
}
