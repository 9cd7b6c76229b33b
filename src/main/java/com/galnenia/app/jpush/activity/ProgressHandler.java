/*
 * Applies each progress message to FileDownloadActivity's progress bar and posts progressRunnable
 * again, so the two keep looping until the runnable stops sending messages at 100.
 */
package com.galnenia.app.jpush.activity;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    private final FileDownloadActivity activity;

    ProgressHandler(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        activity.progressBar.setProgress(msg.arg1);
        activity.progressHandler.post(activity.progressRunnable);
    }
}
