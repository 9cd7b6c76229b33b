package com.galnenia.app.jpush.activity;

import android.os.Message;

class ProgressRunnable implements Runnable {
    private final FileDownloadActivity activity;

    ProgressRunnable(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hands the current progress to ProgressHandler, which posts this runnable again.
        android.os.Message msg = activity.progressHandler.obtainMessage();
        msg.arg1 = activity.progress;
        activity.progressHandler.sendMessage(msg);
        if (activity.progress == 100) {
            activity.progressHandler.removeCallbacks(activity.progressRunnable);
        }
    }
}
