/*
 * Glide request listener that hides an image's progress bar once its load ends, whether the load
 * succeeded or failed.
 */
package com.galnenia.app.ui.enquiry.add;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
  final BigImagePagerActivity.ImagePagerAdapter owner;
  final ProgressBar progressBar;

  ImageLoadListener(BigImagePagerActivity.ImagePagerAdapter owner, ProgressBar progressBar) {
    this.owner = owner;
    this.progressBar = progressBar;
  }

  @Override
  public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean fromMemoryCache, boolean isFirstResource) {
    this.progressBar.setVisibility(View.GONE);
    // Returning false lets Glide go on with its default handling, so the loaded drawable is still
    // set on the target.
    return false;
  }

  @Override
  public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
    this.progressBar.setVisibility(View.GONE);
    // Returning false here also leaves Glide's own failure handling in place.
    return false;
  }
}
