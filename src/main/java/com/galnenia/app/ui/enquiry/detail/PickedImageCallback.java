/*
 * Bridges the picker to the IM SDK: each picked file starts its own createImageContentAsync call
 * with a new callback, and the message is added only when that result arrives.
 */
package com.galnenia.app.ui.enquiry.detail;

import cn.jpush.im.android.api.content.ImageContent;

import com.galnenia.app.jpush.picker.util.PickResultUtil;

import java.io.File;

/**
 * Each picture picked from storage becomes an image message (see LocalImageContentCallback).
 */
class PickedImageCallback implements PickResultUtil.Callback {
  final InquiryOrderDetailActivity activity;

  PickedImageCallback(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void sendImage(File file, boolean isOrig) {
    ImageContent.createImageContentAsync(file, new LocalImageContentCallback(this.activity));
  }
}
