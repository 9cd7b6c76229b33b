// Stand-in for youth Banner (com.youth.banner, not served): Banner, a ViewPager with one ImageView
// a page, each filled by the given ImageLoader, that turns to the next page every delay ms.
// Only the style the app uses, BannerConfig.NOT_INDICATOR (no indicator), exists here.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private boolean started;
    private ViewPager.OnPageChangeListener pageListener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // On the last page the modulo wraps to 0, so the pager scrolls back across every
                // page to the first. The library instead keeps an extra page at each end so it
                // always turns forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) images.addAll(list);
        return this;
    }

    /** BannerConfig.NOT_INDICATOR, the one style here, draws no indicator over the pages. */
    public Banner setBannerStyle(int style) {
        // The style is ignored in this stub and no indicator is ever drawn, unlike the library,
        // which draws the indicator the chosen style names.
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setDelayTime(int delay) {
        delayTime = delay;
        return this;
    }

    /** Builds the pages from the images and starts playing. */
    public Banner start() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        started = true;
        play();
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Listens to page changes of the banner's pager (replacing an earlier listener). */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        pageListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
    }

    private void play() {
        removeCallbacks(next);
        if (started && delayTime > 0 && images.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
