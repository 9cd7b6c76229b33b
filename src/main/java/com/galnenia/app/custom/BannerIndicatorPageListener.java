/*
 * Moves the banner indicator's highlighted dot to the page the pager settles on, keeping
 * BannerIndicator's shared currentIndex in step.
 */
package com.galnenia.app.custom;

import android.support.v4.view.ViewPager;

class BannerIndicatorPageListener implements ViewPager.OnPageChangeListener {
    final BannerIndicator indicator;

    BannerIndicatorPageListener(BannerIndicator bannerIndicator) {
        this.indicator = bannerIndicator;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        if (this.indicator.currentIndex != position) {
            // updateDots takes the old and new index, so it must run before currentIndex is
            // overwritten.
            this.indicator.updateDots(this.indicator.currentIndex, position);
            this.indicator.currentIndex = position;
        }
    }
}
