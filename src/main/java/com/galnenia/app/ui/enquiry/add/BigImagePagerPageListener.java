/*
 * Keeps the page indicator in step with the image pager. When a page is selected, only the guide
 * view whose index equals that position is marked selected, and all others are cleared.
 */
package com.galnenia.app.ui.enquiry.add;

import android.support.v4.view.ViewPager;

class BigImagePagerPageListener implements ViewPager.OnPageChangeListener {
  final BigImagePagerActivity activity;

  BigImagePagerPageListener(BigImagePagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < this.activity.guideViews.size(); i++) {
      this.activity.guideViews.get(i).setSelected(i == position);
    }
  }
}
