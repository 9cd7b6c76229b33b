package com.galnenia.app.jpush.activity;

import android.os.Message;

class ProgressRunnable implements Runnable {
    private final FileDownloadActivity activity;
    private boolean completeSent;

    ProgressRunnable(FileDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hands the current progress to ProgressHandler, which posts this runnable again.
        // Once 100 has been handed over, the next run sends nothing, so the handler stops reposting.
        if (completeSent && activity.progress == 100) {
            return;
        }
        android.os.Message msg = activity.progressHandler.obtainMessage();
        msg.arg1 = activity.progress;
        activity.progressHandler.sendMessage(msg);
        completeSent = msg.arg1 == 100;
        if (activity.progress == 100) {
            activity.progressHandler.removeCallbacks(activity.progressRunnable);
        }
    }
}
