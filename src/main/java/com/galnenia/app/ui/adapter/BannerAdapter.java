/*
 * Builds the pages of an image banner from HomeBean entries. Each page is a new full-size,
 * center-cropped ImageView, and Glide loads the entry's file URL into it, showing a loading
 * drawable until the image arrives. getCount follows the list, and setBanners swaps the list and
 * refreshes the pages.
 */
package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.HomeBean;

import java.util.List;

public class BannerAdapter extends com.yc.cn.ycbannerlib.banner.a.b_2 {
    private List<HomeBean.DataBean> banners;
    Context context;

    public BannerAdapter(Context context, List<HomeBean.DataBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public View a(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        // -1 is MATCH_PARENT for both width and height, so the image fills the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((Activity) this.context).findViewById(R.id.tv_alarm_clock_banner).setOnClickListener(new BannerAlarmClickListener(this));
        DrawableTypeRequest<String> requestBuilder = Glide.with(this.context).load(this.banners.get(position).getFileurl());
        requestBuilder.placeholder(R.drawable.ic_image_loading);
        requestBuilder.into(imageView);
        imageView.setOnClickListener(new BannerItemClickListener(this));
        return imageView;
    }

    public void setBanners(List<HomeBean.DataBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null before the banner asks for its count.
        return this.banners.size();
    }
}
