/*
 * Per-frame callback that scrolls the SwipeMenuLayout horizontally to the animator's current
 * value. The animator must yield Integer values.
 */
package com.galnenia.app.custom;

import android.animation.ValueAnimator;

class SwipeResetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeMenuLayout layout;

    SwipeResetUpdateListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }
}
