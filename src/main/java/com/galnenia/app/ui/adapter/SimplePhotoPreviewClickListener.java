/*
 * Handles a tap on a SimplePhotoGridAdapter cell. An empty url marks the add slot, so the
 * listener's onAddClick receives the position. Any other url starts BigImagePagerActivity with
 * adapter.b() and that position, casting the adapter's field a to Activity, so it must hold one.
 */
package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.enquiry.add.BigImagePagerActivity;

class SimplePhotoPreviewClickListener implements View.OnClickListener {
    final SimplePhotoGridAdapter adapter;
    final String url;
    final int position;

    SimplePhotoPreviewClickListener(SimplePhotoGridAdapter adapter, String url, int position) {
        this.adapter = adapter;
        this.url = url;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (TextUtils.isEmpty(this.url)) {
            if (this.adapter.listener != null) {
                this.adapter.listener.onAddClick(this.position);
            }
        } else {
            BigImagePagerActivity.start((Activity) this.adapter.a, this.adapter.b(), this.position);
        }
    }
}
