/*
 * Holds one quit button, a 40 by 40 QuitButton drawn with soundQuestionRegion at 459,715, whose
 * touches call onQuit and, through it, the WordListener. placeAndAttach passes the sprite to
 * scene.b and scene.a. attachToScene and detachFromScene call scene.a or scene.b together with
 * b(true) or b(false).
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.echtuvung3.GameResources;

public class HintPanel extends BaseGameScene {
  
  
  private org.andengine.c.e.e quitSprite;

  
  private WordListener callback;
  
  public HintPanel(
      org.andengine.b.a_2 engine, BaseGameActivity parentActivity, org.andengine.c.c.e scene,  BaseGameActivity activity, org.andengine.opengl.d.e vertexBufferManager,
      GameResources res) {
    super();
    
    this.engine = engine;
    this.scene = scene;
    this.activity = activity;
    
    quitSprite = new QuitButton(this, 459, 715, 40, 40, res.soundQuestionRegion, vertexBufferManager);
  }

  public void placeAndAttach() {
    quitSprite.b(459, 715);
    scene.b(quitSprite);
    scene.a((org.andengine.c.c.d) quitSprite);
  }
  
  public void setCallback(WordListener callback) {
    this.callback = callback;
  }
  /**
   * setCallback must run before the first qualifying touch, or callback.invoke() throws
   * NullPointerException.
   */
  public void onQuit() {
    callback.invoke();
    Log.d("QUi","Qui");
  }

  public void attachToScene() {
    scene.a((org.andengine.c.c.d) quitSprite);
    quitSprite.b(true);
  }
  
  public void detachFromScene() {
    scene.b((org.andengine.c.c.d) quitSprite);
    quitSprite.b(false);

  }
  
}
