package com.elvetra.tienganhlopx.games.echtuvung3.a;

import com.elvetra.tienganhlopx.games.BaseGameActivity;

/**
 * Header button that forwards a back press to the parent activity.
 */
class BackButton extends org.andengine.c.e.e {
  final StarRating owner;
  
  private final BaseGameActivity activity, parentActivity;
  
  BackButton(StarRating owner, float pX,
      float pY,
      float pWidth,
      float pHeight, org.andengine.opengl.c.c.b pTextureRegion,
      org.andengine.opengl.d.e pVertexBufferObjectManager,
      BaseGameActivity activity,
      BaseGameActivity parentActivity) {
    super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
    this.owner = owner;
    
    this.activity = activity;
    this.parentActivity = parentActivity;
  }

  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
      // A released touch posts to activity's UI thread. The back press goes to parentActivity,
      // not to activity.
      if (pSceneTouchEvent.e() == 1) {
        Runnable mAction = new BackPressedRunnable(this, parentActivity);
        activity.runOnUiThread(mAction);
      }
    return true;
  }

}
