package com.elvetra.english.vocabulary;

import android.view.animation.Animation;

/**
 * Listens to Splash's fade-in. The screen stays until the data install reply moves on.
 */
class SplashAnimationListener implements Animation.AnimationListener{

	final Splash activity;

	SplashAnimationListener(Splash activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
