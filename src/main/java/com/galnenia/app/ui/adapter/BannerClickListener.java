/*
 * Click handler for one banner page: it reports the click to the JMMIAgent analytics hook, then
 * calls the adapter listener's zoomOutTo with the page position it was built for.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;

    final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        this.adapter.listener.zoomOutTo(this.position);
    }
}
