/*
 * Wraps the activity and callback in a PermissionDeniedHandler. It then passes an f_2 obtained for
 * the activity first the permission names and then that handler.
 */
package com.galnenia.app.permission;

import android.app.Activity;

import b.k.a.f_2;

public class PermissionHelper {
    
    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        PermissionDeniedHandler deniedHandler = new PermissionDeniedHandler(activity, callback);
        f_2 request = f_2.a(activity);
        request.a(permissions);
        request.a(deniedHandler);
    }
    
}
