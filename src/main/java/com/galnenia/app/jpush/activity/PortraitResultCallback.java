/*
 * Fills PortraitActivity's portraitView with a fetched avatar bitmap, using the default portrait
 * drawable when the status is non-zero.
 */
package com.galnenia.app.jpush.activity;

import android.graphics.Bitmap;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import com.galnenia.app.R;

class PortraitResultCallback extends GetAvatarBitmapCallback {

    private final PortraitActivity activity;

    PortraitResultCallback(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int status, String desc, Bitmap bitmap) {
        // Any non-zero status, with desc ignored, falls back to the default portrait.
        if (status == 0) {
            activity.portraitView.setImageBitmap(bitmap);
        } else {
            activity.portraitView.setImageResource(R.drawable.rc_default_portrait);
        }
    }
}
