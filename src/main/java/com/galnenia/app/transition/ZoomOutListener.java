/*
 * Clears a ZoomTransition's animator field and calls onZoomInEnd when the set started by
 * runZoomAnimation ends or is cancelled. It leaves the overlay visible.
 */
package com.galnenia.app.transition;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ZoomOutListener extends AnimatorListenerAdapter {
	
	final ZoomTransition transition;

	ZoomOutListener(ZoomTransition transition) {
		this.transition = transition;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomInEnd();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomInEnd();
		}
	}
	
}
