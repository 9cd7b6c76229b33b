/*
 * Supplies ImageViewerActivity's pager with one zoomable page per entry of imageUrls. Each page is
 * tagged with its position, which getItemPosition compares against the current item so only the
 * visible page is rebuilt, and each new page is stored in activity.currentView and given the
 * activity's listeners.
 */
package com.galnenia.app.jpush.activity;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galnenia.app.R;
import com.galnenia.app.jpush.utils.ImageCache;
import com.galnenia.app.jpush.utils.ImageLoader;
import com.galnenia.app.jpush.view.ZoomImageView;

import java.io.File;

class ImagePagerAdapter extends PagerAdapter {
    private final ImageViewerActivity activity;

    ImagePagerAdapter(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // The page currently shown is rebuilt on refresh, all others are kept
    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        int currentPage = activity.viewPager.getCurrentItem();
        // The tag cast works only because instantiateItem tags every page with an Integer
        // position.
        if (currentPage == (Integer) view.getTag())
            return POSITION_NONE;
        else
            return POSITION_UNCHANGED;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // currentView is overwritten by every page built, so it holds the latest one, which may be
        // a neighbour the pager prepares off screen.
        activity.currentView = new ZoomImageView(activity.state, container.getContext());
        activity.currentView.setTag(position);
        String url = activity.imageUrls.get(position);
        if (url != null) {
            Bitmap bitmap;
            // A url naming an existing file is decoded within maxWidth by maxHeight; any other url
            // is looked up in ImageCache.
            if (new File(url).exists()) {
                bitmap = ImageLoader.decodeBitmap(url, activity.maxWidth, activity.maxHeight);
                if (bitmap == null) {
                    activity.currentView.setImageResource(R.drawable.jmui_picture_not_found);
                } else {
                    // The 9x zoom limit is set only when a bitmap loaded; placeholder pages get no
                    // limit set.
                    activity.currentView.setMaxScale(9.0f);
                    activity.currentView.setImageBitmap(bitmap);
                }
            } else {
                bitmap = ImageCache.getInstance().getBitmap(url);
                if (bitmap == null) {
                    activity.currentView.setImageResource(R.drawable.jmui_picture_not_found);
                } else {
                    activity.currentView.setMaxScale(9.0f);
                    activity.currentView.setImageBitmap(bitmap);
                }
            }
        } else {
            // A null url gets the placeholder, and is still passed on to setZoomImageViewListener
            // below.
            activity.currentView.setImageResource(R.drawable.jmui_picture_not_found);
        }
        container.addView(activity.currentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setZoomImageViewListener(activity.currentView, url);
        return activity.currentView;
    }
}
