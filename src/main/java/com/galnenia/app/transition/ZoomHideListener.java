/*
 * Finishes a ZoomTransition's zoom-out on either end or cancel. It clears the overlay's animation,
 * sets it GONE and clears the transition's animator field so the next zoom has nothing to cancel.
 * Then it calls onZoomOutEnd if a callback is set.
 */
package com.galnenia.app.transition;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ZoomHideListener extends AnimatorListenerAdapter {

	final ZoomTransition transition;

	ZoomHideListener(ZoomTransition transition) {
		this.transition = transition;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		transition.targetView.clearAnimation();
		transition.targetView.setVisibility(View.GONE);
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomOutEnd();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		transition.targetView.clearAnimation();
		transition.targetView.setVisibility(View.GONE);
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomOutEnd();
		}
	}

}
