/*
 * Reads the activity window's flags on every call; nothing is cached.
 */
package com.galnenia.app.jpush.utils.keyboard.utils;

import android.app.Activity;
import android.view.WindowManager;

public class KeyboardDisplayUtils {

    /** Whether the activity's window hides the status bar. */
    public static boolean isFullScreen(Activity activity) {
        // Masking keeps only the FLAG_FULLSCREEN bit, so other window flags set alongside it do
        // not change the answer.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
