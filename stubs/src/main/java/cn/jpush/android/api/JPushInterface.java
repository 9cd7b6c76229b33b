// Stand-in for JPush (cn.jpush.android, not served): the push SDK's entry point. There is no push server, so
// init only records the context; no notification ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static Context context;
    private static boolean debug;

    public static void setDebugMode(boolean debug) {
        JPushInterface.debug = debug;
    }

    /**
     * Only the context is stored here; JPush's init registers the device for push.
     */
    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
        if (debug) {
            Log.d("JPush", "init " + context.getPackageName());
        }
    }
}
