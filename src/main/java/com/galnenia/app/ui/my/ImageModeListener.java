/*
 * Receives zoom-transition completion callbacks for an LDDPublicActivity and prints a console line
 * when a zoom-in or a zoom-out finishes.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.transition.ZoomTransition;

class ImageModeListener implements ZoomTransition.ZoomCallback {
    /**
     * Kept, but neither callback reads it.
     */
    final LDDPublicActivity activity;

    ImageModeListener(LDDPublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onZoomInEnd() {
        System.out.println("现在是-------------------> 大图状态");
    }

    @Override
    public void onZoomOutEnd() {
        System.out.println("现在是-------------------> 小图状态");
    }
}
