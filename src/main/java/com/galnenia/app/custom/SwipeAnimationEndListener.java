/*
 * Sets animationEnded on the given SwipeMenuLayout when its animator stops. Android also calls
 * onAnimationEnd after a cancel.
 */
package com.galnenia.app.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeAnimationEndListener extends AnimatorListenerAdapter {
    final SwipeMenuLayout layout;

    SwipeAnimationEndListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.animationEnded = true;
    }
}
