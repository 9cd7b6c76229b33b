/* Stand-in for com.aspsine.irecyclerview.a.c_2 (not served): the item load animation that
 * d.a.d_2.a(c_2) takes; it scales a row in from half size. */
package com.aspsine.irecyclerview.a;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class c_2 {
    private static final long DURATION = 300;

    /**
     * Runs the animation on a row that has just been bound.
     */
    public void a(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f));
        set.setDuration(DURATION);
        set.start();
    }
}
