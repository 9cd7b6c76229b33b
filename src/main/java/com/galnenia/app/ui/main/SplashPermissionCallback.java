/*
 * Permission callback that SplashActivity.onCreate hands to PermissionHelper. Its onGranted body
 * is empty, so granting the permissions does not change the splash flow.
 */
package com.galnenia.app.ui.main;

import com.galnenia.app.permission.PermissionCallback;

class SplashPermissionCallback implements PermissionCallback {
    final SplashActivity activity;

    SplashPermissionCallback(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public void onGranted() {

    }
}
