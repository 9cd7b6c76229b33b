/*
 * Permission callback of InquiryOrderDetailActivity: only onGranted is implemented here, and it
 * hands activity.ekBar and the activity to ImageHelper.showPhotoPopup, which offers the source to
 * choose.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.permission.PermissionCallback;
import com.galnenia.app.ui.navigation.ImageHelper;

/**
 * With the permissions granted, offers the payment credit's source: the gallery (result with
 * request code 1) or the camera (request code 0), both handled in onActivityResult.
 */
class UploadPermissionCallback implements PermissionCallback {
    final InquiryOrderDetailActivity activity;

    UploadPermissionCallback(InquiryOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ImageHelper.showPhotoPopup(activity.ekBar, activity);
    }
}
