/*
 * Captures InquiryImageBean as a Gson type so ImageUploadCallback can deserialize the upload
 * response body into it.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InquiryImageBean;

class ImageTypeToken extends TypeToken<InquiryImageBean> {
  final ImageUploadCallback callback;

  ImageTypeToken(ImageUploadCallback callback) {
    this.callback = callback;
  }
}
