/*
 * Loads an avatar result into the image view of the given avatar holder, falling back to a default
 * head icon when the fetch fails.
 */
package com.galnenia.app.jpush.activity;

import android.graphics.Bitmap;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import com.galnenia.app.R;

class AvatarResultCallback extends GetAvatarBitmapCallback {
    final AvatarHolders.OuterHolder outerHolder;
    final AvatarHolders.AvatarHolder avatarHolder;

    AvatarResultCallback(AvatarHolders.OuterHolder outerHolder, AvatarHolders.AvatarHolder avatarHolder) {
        this.outerHolder = outerHolder;
        this.avatarHolder = avatarHolder;
    }

    @Override
    public void gotResult(int status, String desc, Bitmap bitmap) {
        // Status 0 means success; any other status, whatever desc says, shows the default icon.
        if (status == 0) {
            avatarHolder.imageView.setImageBitmap(bitmap);
        } else {
            avatarHolder.imageView.setImageResource(R.drawable.jmui_head_icon);
        }
    }
}
