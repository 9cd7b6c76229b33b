/*
 * Closes the full-size image pager when the photo is tapped. finish is called first, and the
 * centered fade animations passed after it replace the default exit transition.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;

import com.galnenia.app.R;

class ImageTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
  final BigImagePagerActivity.ImagePagerAdapter owner;

  ImageTapListener(BigImagePagerActivity.ImagePagerAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onPhotoTap(View view, float x, float y) {
    owner.activity.finish();
    owner.activity.overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
  }
}
