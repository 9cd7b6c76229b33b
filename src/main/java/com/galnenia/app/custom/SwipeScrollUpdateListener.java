/*
 * Moves the SwipeMenuLayout's horizontal scroll to each animated value while keeping y at 0. It
 * needs an int-valued animator, or the cast fails.
 */
package com.galnenia.app.custom;

import android.animation.ValueAnimator;

class SwipeScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeMenuLayout layout;

    SwipeScrollUpdateListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        layout.scrollTo((Integer) animator.getAnimatedValue(), 0);
    }
}
