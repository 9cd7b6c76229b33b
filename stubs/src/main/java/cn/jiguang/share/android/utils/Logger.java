// Stand-in for JShare (cn.jiguang.share, not served): the SDK's log helper.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
