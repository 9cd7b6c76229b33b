package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.enquiry.add.BigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen image pager over every card's image, starting at the clicked card.
 */
class HomeCardImageClickListener implements View.OnClickListener {

    final HomeCardAdapter adapter;
    final int position;

    /**
     * Constructor
     * @param adapter The adapter containing all items
     * @param position The position in the adapter of the clicked image
     */
    HomeCardImageClickListener(HomeCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        JMMIAgent.onClick(this, v);
        List<String> images = new ArrayList<>();
        // Images are collected in adapter order, so position points at the clicked card's image in
        // the pager.
        for(int i=0; i < adapter.data.size(); i++){
            images.add(adapter.data.get(i).getImage());
        }
        // adapter.context must be an Activity for this cast.
        BigImagePagerActivity.start((Activity) adapter.context, images, position);
    }

}
