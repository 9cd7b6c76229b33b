// Stand-in for ycstatusbarlib (cn.ycbjie.ycstatusbarlib, not served): StatusBarUtils, of which the
// app calls only StatusBarLightMode, asking for dark status bar icons on a light bar.
package cn.ycbjie.ycstatusbarlib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

    /** Sets the light status bar flag on the window's decor view (Android 6 and later). */
    public static void StatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
