package com.elvetra.tienganhlopx.games.echtuvung3.a;

import com.elvetra.tienganhlopx.games.BaseGameActivity;

/**
 * Header button that forwards a back press to the parent activity.
 */
class BackButton extends org.andengine.c.e.e {
  final StarRating owner;
  
  private final BaseGameActivity activity, parentActivity;
  
  BackButton(StarRating owner, float par1,
      float par2,
      float par3,
      float par4, org.andengine.opengl.c.c.b par5,
      org.andengine.opengl.d.e par6,
      BaseGameActivity activity,
      BaseGameActivity parentActivity) {
    super(par1, par2, par3, par4, par5, par6);
    this.owner = owner;
    
    this.activity = activity;
    this.parentActivity = parentActivity;
  }

  @Override
  public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
      // Every touch event posts to activity's UI thread. The back press goes to parentActivity,
      // not to activity.
      Runnable mAction = new BackPressedRunnable(this, parentActivity);
      activity.runOnUiThread(mAction);
    return true;
  }

}
