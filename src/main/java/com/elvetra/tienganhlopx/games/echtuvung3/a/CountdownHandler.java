/*
 * Handler for StarRating's countdownTimer: on each call while owner.counting is true, it lowers
 * owner.secondsLeft by one, stopping at zero.
 */
package com.elvetra.tienganhlopx.games.echtuvung3.a;

class CountdownHandler implements org.andengine.b.b.b.a_2 {
  final StarRating owner;
  CountdownHandler(StarRating owner) {
    this.owner = owner;
  }
  @Override
  public void a(org.andengine.b.b.b.b pTimerHandler) {
    if (owner.counting) {
      owner.secondsLeft--;
      if (owner.secondsLeft < 0) {
        owner.secondsLeft = 0;
      }
    }
  }
}
