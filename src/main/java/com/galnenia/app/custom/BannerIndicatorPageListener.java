package com.galnenia.app.custom;

import android.support.v4.view.ViewPager;

/**
 * Uses the raw pager position with no modulo, so pager pages must match dots one to one. Dots
 * redraw only when the position changes.
 */
class BannerIndicatorPageListener implements ViewPager.OnPageChangeListener {
    final BannerIndicator indicator;

    BannerIndicatorPageListener(BannerIndicator bannerIndicator) {
        this.indicator = bannerIndicator;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageSelected(int i) {
        if (this.indicator.currentIndex != i) {
            this.indicator.updateDots(this.indicator.currentIndex, i);
            this.indicator.currentIndex = i;
        }
    }
}
