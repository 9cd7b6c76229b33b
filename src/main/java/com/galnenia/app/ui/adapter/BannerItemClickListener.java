/*
 * Click listener set on each banner image; on a tap it only passes the click to JMMIAgent.onClick.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class BannerItemClickListener implements View.OnClickListener {
    final BannerAdapter adapter;

    BannerItemClickListener(BannerAdapter bannerAdapter) {
        this.adapter = bannerAdapter;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
    }
}
