package com.galnenia.app.custom;

import android.animation.ValueAnimator;

class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final SlideDetailsLayout layout;
	
	SlideUpdateListener(SlideDetailsLayout layout) {
		this.layout = layout;
	}

	/**
	 * The cast requires the animator to produce Float values. Each frame stores the value as
	 * slideOffset, and the requested layout pass applies it.
	 */
	public void onAnimationUpdate(ValueAnimator animator) {
		this.layout.slideOffset = (Float)animator.getAnimatedValue();
		this.layout.requestLayout();
	}
}
