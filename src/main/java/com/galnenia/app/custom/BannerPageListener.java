/*
 * Works like the indicator page listener, but for a pager whose positions can exceed the dot
 * count: each position is folded into the dot range before the dot moves.
 */
package com.galnenia.app.custom;

import android.support.v4.view.ViewPager;

class BannerPageListener extends ViewPager.SimpleOnPageChangeListener {
    final BannerIndicator indicator;

    BannerPageListener(BannerIndicator bannerIndicator) {
        this.indicator = bannerIndicator;
    }

    public void onPageSelected(int position) {
        // With 3 dots, position 7 becomes 7 % 3 = 1. With a count of 0, the raw position is used
        // and no modulo is taken.
        if (this.indicator.indicatorCount > 0) {
            position %= this.indicator.indicatorCount;
        }
        if (this.indicator.currentIndex != position) {
            this.indicator.updateDots(this.indicator.currentIndex, position);
            this.indicator.currentIndex = position;
        }
    }
}
