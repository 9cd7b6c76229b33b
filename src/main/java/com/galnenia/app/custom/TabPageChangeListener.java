/*
 * Keeps a CustomBottomTabWidget's highlighted tab in step with a pager by selecting the tab that
 * matches the page the pager settles on.
 */
package com.galnenia.app.custom;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final CustomBottomTabWidget widget;

    TabPageChangeListener(CustomBottomTabWidget customBottomTabWidget) {
        this.widget = customBottomTabWidget;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Positions 0 to 4 select the tab with the same number. Any other position, such as a
        // sixth page, falls back to tab 0.
        if (position == 0) {
            this.widget.selectTab(0);
        } else if (position == 1) {
            this.widget.selectTab(1);
        } else if (position == 2) {
            this.widget.selectTab(2);
        } else if (position == 3) {
            this.widget.selectTab(3);
        } else if (position == 4) {
            this.widget.selectTab(4);
        } else {
            this.widget.selectTab(0);
        }
    }
}
