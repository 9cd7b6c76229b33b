/*
 * Opens AlarmArticleActivity from the banner adapter's context when the alarm-clock view is
 * tapped, after first passing the click to JMMIAgent.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.home.alarm.AlarmArticleActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class BannerAlarmClickListener implements View.OnClickListener {
    /**
     * Held so the adapter's context can be read at click time.
     */
    final BannerAdapter adapter;

    BannerAlarmClickListener(BannerAdapter bannerAdapter) {
        this.adapter = bannerAdapter;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        ActivityLauncher.startActivity(this.adapter.context, AlarmArticleActivity.class, null, false, -1);
    }
}
