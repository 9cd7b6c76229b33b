package com.galnenia.app.custom;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final CustomBottomTabWidget widget;

    TabPageChangeListener(CustomBottomTabWidget customBottomTabWidget) {
        this.widget = customBottomTabWidget;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Pages 0 to 4 select the tab with the same index. Any other page falls back to the first tab,
     * so the pager should have at most five pages.
     */
    public void onPageSelected(int i) {
        if (i == 0) {
            this.widget.selectTab(0);
        } else if (i == 1) {
            this.widget.selectTab(1);
        } else if (i == 2) {
            this.widget.selectTab(2);
        } else if (i == 3) {
            this.widget.selectTab(3);
        } else if (i == 4) {
            this.widget.selectTab(4);
        } else {
            this.widget.selectTab(0);
        }
    }
}
