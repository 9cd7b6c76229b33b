/*
 * Pager adapter that shows one full-size ImageView for each drawable resource id in the array, in
 * array order. instantiateItem builds and adds the view, attaches a BannerClickListener holding
 * that position, and returns the view itself as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes it from the container.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BannerPagerAdapter extends PagerAdapter {

    com.galnenia.app.transition.ZoomTransition listener;
    private Context context;
    private int[] imageResIds;

    public BannerPagerAdapter(Context context, int[] imageResIds, com.galnenia.app.transition.ZoomTransition zoomTransition) {
        this.imageResIds = imageResIds;
        this.context = context;
        this.listener = zoomTransition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is the array length, so an empty array gives no pages.
        return imageResIds.length;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        ImageView view = new ImageView(context);
        view.setImageResource(imageResIds[position]);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        view.setOnClickListener(new BannerClickListener(this, position));

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
