/*
 * Handles the end of an image download for ImageViewerActivity: it clears the downloading flag,
 * then either hands the file path to the activity's handler or dismisses the progress dialog.
 */
package com.galnenia.app.jpush.activity;

import android.os.Bundle;
import android.os.Message;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;

import java.io.File;

class ImageDownloadCallback extends DownloadCompletionCallback {
    private final ImageViewerActivity activity;

    ImageDownloadCallback(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(int status, String desc, File file) {
        activity.downloading = false;
        if (status == 0) {
            Message msg = activity.handler.obtainMessage();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("path", file.getAbsolutePath());
            // Position is read when the download finishes, so it is whichever page is current
            // then, not when the download started.
            bundle.putInt("position", activity.viewPager.getCurrentItem());
            msg.setData(bundle);
            msg.sendToTarget();
        } else {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
