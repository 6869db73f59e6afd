/*
 * Forwards the item's entry to its favorite callback when the under-menu layer's slide-out
 * animation ends.
 */
package com.elvetra.english.vocabulary.listener;

import android.animation.Animator;

class SlideEndListener implements Animator.AnimatorListener {
	final WordItemView item;

	SlideEndListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		// There is no null check here, so favoriteCallback must be set before animateSlideOut
		// starts; both remind listeners check it first.
		item.favoriteCallback.onFavorite(item.entry);
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
	}

	@Override
	public void onAnimationStart(Animator arg0) {
	}
}
