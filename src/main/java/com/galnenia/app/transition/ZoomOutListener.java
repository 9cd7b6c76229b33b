package com.galnenia.app.transition;

import b.l.a.a_2;
import b.l.a.b_2;

/**
 * Attached by runZoomAnimation. Both callbacks clear the running animator and report onZoomInEnd.
 */
class ZoomOutListener extends b_2 {
	
	final ZoomTransition transition;

	ZoomOutListener(ZoomTransition transition) {
		this.transition = transition;
	}

	@Override
	public void a(a_2 animation) {
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomInEnd();
		}
	}

	@Override
	public void d(a_2 animation) {
		transition.animator = null;
		if (transition.callback != null) {
			transition.callback.onZoomInEnd();
		}
	}
	
}
