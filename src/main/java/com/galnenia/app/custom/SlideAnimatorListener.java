/*
 * When a slide animation ends with notify set, calls the layout's onOpened if its status is OPEN,
 * then reports the current status to the registered slide listener, if there is one. With notify
 * false, nothing beyond the superclass runs.
 */
package com.galnenia.app.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideAnimatorListener extends AnimatorListenerAdapter {
	final SlideDetailsLayout layout;
	final boolean notify;
	
	SlideAnimatorListener(SlideDetailsLayout layout, boolean notify) {
		this.layout = layout;
		this.notify = notify;
	}

	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if(this.notify) {
			if(this.layout.status == SlideDetailsLayout.SlideStatus.OPEN) {
				this.layout.onOpened();
			}

			if(this.layout.onSlideDetailsListener != null) {
				this.layout.onSlideDetailsListener.onSlideStateChanged(this.layout.status);
			}
		}

	}
}
