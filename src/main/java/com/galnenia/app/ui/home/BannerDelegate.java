/*
 * Binds the home screen's single banner row: on each bind it sets the carousel's hint position and
 * timing, then builds a BannerAdapter over the fragment's banners list. The adapter is stored back
 * on the fragment so that later showBanners calls can push new data to it.
 */
package com.galnenia.app.ui.home;

import android.content.Context;
import android.view.Gravity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.BannerAdapter;
import com.galnenia.app.ui.adapter.SingleItemAdapter;
import com.galnenia.app.ui.holder.RecyclerViewHolder;
import com.yc.cn.ycbannerlib.banner.BannerView;

class BannerDelegate extends SingleItemAdapter {
    final HomeFragment fragment;

    BannerDelegate(HomeFragment fragment, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);

        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BannerView bannerView = (BannerView) holder.a(R.id.banner);
        bannerView.setHintGravity(Gravity.CENTER_HORIZONTAL);
        bannerView.setAnimationDuration(1000);
        bannerView.setPlayDelay(2000);
        // A new adapter replaces the stored one on every bind, so showBanners always reaches the
        // adapter attached to the view currently on screen.
        fragment.bannerAdapter = new BannerAdapter(fragment.getActivity(), fragment.banners);
        bannerView.setAdapter(fragment.bannerAdapter);
    }
}
