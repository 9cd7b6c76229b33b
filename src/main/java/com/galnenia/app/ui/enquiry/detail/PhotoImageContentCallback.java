/*
 * Adds nothing: gotResult is inherited, so failures show a toast and successes are appended
 * exactly as for stored pictures.
 */
package com.galnenia.app.ui.enquiry.detail;

/**
 * A camera photo, made into image content: it is sent as a picture picked from storage is.
 */
class PhotoImageContentCallback extends LocalImageContentCallback {

  PhotoImageContentCallback(InquiryOrderDetailActivity activity) {
    super(activity);
  }
}
