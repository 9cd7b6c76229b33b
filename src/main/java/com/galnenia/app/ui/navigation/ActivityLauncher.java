/*
 * Starts an Activity of a given class from any Context by first unwrapping ContextWrapper layers
 * to reach the Activity underneath. startActivity supplies an empty Intent when none is given.
 * launchActivity then sets the target class and starts it either normally or for a result.
 */
package com.galnenia.app.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public class ActivityLauncher {
    private static Activity findActivity(Context context) {
        // Follows the getBaseContext() chain one layer at a time, and returns null when no layer
        // in the chain is an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void startActivity(Context context,
                                     Class<? extends Activity> clz,
                                     Intent intent,
                                     boolean forResult,
                                     int requestCode) {
        // A null intent is replaced, so callers with no extras can pass null.
        if (intent == null) {
            intent = new Intent();
        }
        launchActivity(context, clz, intent, forResult, requestCode);
    }

    private static void launchActivity(Context context,
                                       Class<? extends Activity> clz,
                                       Intent intent,
                                       boolean forResult,
                                       int requestCode) {
        if (context instanceof ContextWrapper) {
            context = findActivity(context);
        }

        // When no Activity was found, context is null here, and nothing is started with no error
        // reported.
        if (context instanceof Activity) {
            intent.setClass(context, clz);
            // requestCode is used only when forResult is true.
            if (forResult) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
