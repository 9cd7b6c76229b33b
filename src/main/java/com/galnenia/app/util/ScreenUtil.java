/*
 * Holds the screen size in static fields and converts dp to pixels with the display density.
 * screenWidth and screenHeight stay 0 until initScreenSize runs. resources is read when the class
 * loads, so AppApplication's instance must exist before then.
 */
package com.galnenia.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.galnenia.app.app.AppApplication;

public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    static Resources resources = AppApplication.getInstance().getResources();

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int dpToPx(float dpValue) {
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: density 1.5 and 5dp
        // give 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void initScreenSize() {
        WindowManager wm = (WindowManager) AppApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        /*
         * 得到窗体的宽高
         */
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Takes the pixel size of the default display.
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }
}
