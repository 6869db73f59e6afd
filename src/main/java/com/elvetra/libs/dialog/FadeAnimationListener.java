package com.elvetra.libs.dialog;

import android.view.animation.Animation;

/**
 * Listens to AppHelper.fadeView's animation; fillAfter keeps the result, so nothing is left to do.
 */
class FadeAnimationListener implements Animation.AnimationListener {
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
