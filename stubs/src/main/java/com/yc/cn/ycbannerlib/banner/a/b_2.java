// Stand-in for ycbannerlib (com.yc.cn.ycbannerlib, not served): the static pager adapter of its
// BannerView, as the app names it. Subclasses give one view a page through a(container, position).
package com.yc.cn.ycbannerlib.banner.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class b_2 extends PagerAdapter {

    /** The view of page position. */
    public abstract View a(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = a(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt after notifyDataSetChanged, so changed data shows. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
