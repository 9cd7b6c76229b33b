/*
 * Runnable that closes the SlideDetailsLayout, passing false to close, each time it runs.
 */
package com.galnenia.app.custom;

class SlideCloseTask implements Runnable {
	final SlideDetailsLayout layout;
	
	SlideCloseTask(SlideDetailsLayout layout) {
		this.layout = layout;
	}

	public void run() {
		this.layout.close(false);
	}
}
