package com.elvetra.libs.dialog;

import android.view.animation.Animation;

/**
 * The listener AppHelper.fadeView sets on its fade; fillAfter already keeps the end alpha, so it
 * has nothing to do.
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
