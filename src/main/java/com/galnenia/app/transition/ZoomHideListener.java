package com.galnenia.app.transition;

import android.view.View;

import b.l.a.a_2;
import b.l.a.b_2;

/**
 * Attached by zoomOutTo. Both callbacks hide the target view, clear the running animator, then
 * report onZoomOutEnd.
 */
class ZoomHideListener extends b_2 {

	final ZoomTransition transition;

	ZoomHideListener(ZoomTransition transition) {
		this.transition = transition;
	}

	@Override
	public void a(a_2 animation) {
		transition.targetView.clearAnimation();
		transition.targetView.setVisibility(View.GONE);
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomOutEnd();
		}
	}

	@Override
	public void d(a_2 animation) {
		transition.targetView.clearAnimation();
		transition.targetView.setVisibility(View.GONE);
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomOutEnd();
		}
	}

}
