// Stand-in for JAnalytics (cn.jiguang.analytics, not served): the statistics SDK's entry point. The stand-in
// keeps the context and the debug flag; there is no statistics server to report to, so events stay local.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    private static Context context;
    private static boolean debug;

    public static void init(Context context) {
        JAnalyticsInterface.context = context.getApplicationContext();
        if (debug) {
            Log.d("JAnalytics", "init " + context.getPackageName());
        }
    }

    public static void setDebugMode(boolean debug) {
        JAnalyticsInterface.debug = debug;
    }
}
