package com.galnenia.app.ui.enquiry.add;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides the item's progress bar once loading ends.
 */
class ImageLoadListener implements b.g.a.h.d_2<String, b.g.a.d.d.b.b_2> {
  final BigImagePagerActivity.ImagePagerAdapter owner;
  final ProgressBar progressBar;

  ImageLoadListener(BigImagePagerActivity.ImagePagerAdapter owner, ProgressBar progressBar) {
    this.owner = owner;
    this.progressBar = progressBar;
  }

  /**
   * Success and failure are handled alike: the spinner is hidden and false is returned.
   */
  @Override
  public boolean a(b.g.a.d.d.b.b_2 resource, String model, b.g.a.h.b.j<b.g.a.d.d.b.b_2> target, boolean fromMemoryCache, boolean isFirstResource) {
    this.progressBar.setVisibility(View.GONE);
    return false;
  }

  @Override
  public boolean a(Exception e, String model, b.g.a.h.b.j<b.g.a.d.d.b.b_2> target, boolean isFirstResource) {
    this.progressBar.setVisibility(View.GONE);
    return false;
  }
}
