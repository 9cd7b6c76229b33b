/*
 * Clears the activity's exitPressed flag when run, which ends the window for a second back press
 * to exit.
 */
package com.galnenia.app.ui;

class ExitResetTask implements Runnable {

    final MainActivity activity;

    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressed = false;
    }

}
