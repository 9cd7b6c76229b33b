/*
 * Holds the application context in a static field for code with no Context of its own, such as
 * NetworkUtil. init must run before the first getAppContext, or that call throws.
 */
package com.galnenia.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("should be initialized in application");
        }
        return appContext;
    }

    public static void init(@NonNull Context context) {
        // Keeping only the application context means an Activity passed in is not kept in the
        // static field.
        appContext = context.getApplicationContext();
    }


}
