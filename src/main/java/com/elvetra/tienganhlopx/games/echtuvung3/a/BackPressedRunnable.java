/*
 * BackButton posts this Runnable to the UI thread; run() calls onBackPressed on the activity it
 * was given, which is the parent activity.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

import com.elvetra.tienganhlopx.games.BaseGameActivity;

class BackPressedRunnable implements Runnable {
  
  final BackButton owner;
  

  
  private final BaseGameActivity activity;

  @Override
  public void run() {
    activity.onBackPressed();    
  }

  BackPressedRunnable(BackButton owner, BaseGameActivity activity) {
    this.owner = owner;
    this.activity = activity;
    
  }
}
