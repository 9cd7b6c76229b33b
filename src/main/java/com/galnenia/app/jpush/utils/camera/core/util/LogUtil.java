/*
 * Passes a tag and message straight to Android's debug-level Log.d, with no filtering or
 * formatting added.
 */
package com.galnenia.app.jpush.utils.camera.core.util;

import android.util.Log;

/**
 * Debug logging of the chat screens.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
