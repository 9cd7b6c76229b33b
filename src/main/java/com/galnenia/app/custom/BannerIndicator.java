/*
 * Row of RoundRectView dots that follows the page of a ViewPager or Banner. bindViewPager or
 * bindBanner clears the row, builds one dot per page, highlights dot 0 and registers a page
 * listener that is handed this indicator. setCurrent then animates the previously lit dot narrower
 * and dimmer and the new one wider and opaque. currentIndex remembers which dot is lit.
 */
package com.galnenia.app.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galnenia.app.ResStyleable;
import com.galnenia.app.util.ScreenUtil;
import com.youth.banner.Banner;

public class BannerIndicator extends LinearLayout {
    /**
     * setCurrent does nothing while this is null, so a bind must run first.
     */
    private ViewPager viewPager;
    //圆点个数
    int indicatorCount;
    /**
     * Index of the highlighted dot. It is reset to 0 on each bind and updated by setCurrent after
     * the animations start.
     */
    int currentIndex;
    //点与点之间的间隔
    private int dotSpacing;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResStyleable.BannerIndicator);

        // Attribute index 0 of the BannerIndicator styleable sets the left margin between dots,
        // defaulting to 3 dp.
        dotSpacing = (int) typedArray.getDimension(0, ScreenUtil.dpToPx( 3));

        typedArray.recycle();
    }

    private ValueAnimator createGrowAnimator(RoundRectView roundRectView) {
        // ObjectAnimator drives RoundRectView's rectWidth property through its setter, from 0 up
        // to 4 dp.
        return ObjectAnimator.ofFloat(roundRectView, "rectWidth", (float) 0, ScreenUtil.dpToPx( 4));
    }

    void updateDots(int old, int current) {
        setLarge(current);
        setSmall(old);
    }

    private ValueAnimator createShrinkAnimator(RoundRectView roundRectView) {
        return ObjectAnimator.ofFloat(roundRectView, "rectWidth", (float) ScreenUtil.dpToPx( 4), (float) 0);
    }

    /**
     * 点变大
     *
     * @param position
     */
    private void setLarge(int position) {
        // getChildAt returns null for a position outside the row, which fails the instanceof test,
        // so out-of-range positions are ignored.
        if (getChildAt(position) instanceof RoundRectView) {
            AnimatorSet animatorSet = new AnimatorSet();//组合动画
            ValueAnimator width = createGrowAnimator((RoundRectView) getChildAt(position));
            ObjectAnimator alpha = ObjectAnimator.ofFloat(getChildAt(position), "alpha", 0.40f, 1f);

            animatorSet.play(width).with(alpha);

            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public void bindViewPager(ViewPager viewPager, int indicatorCount) {

        // Views are removed before the checks, so an unusable pager leaves the indicator empty.
        removeAllViews();

        if (viewPager == null
                || viewPager.getAdapter().getCount() < 2
        ) {
            return;
        }
        currentIndex = 0;
        this.viewPager = viewPager;

        // Zero or a negative count means one dot per adapter page. setUpWidthViewPager passes 0,
        // so a five-page adapter gets five dots.
        if (indicatorCount <= 0)
            indicatorCount = viewPager.getAdapter().getCount();

        this.indicatorCount = indicatorCount;


        for (int i = 0; i < indicatorCount; i++) {
            View view = new RoundRectView(getContext());
            float alpha = 1;
            // Each dot starts 12 dp wide and 4 dp high. Every dot after the first gets the
            // dotSpacing left margin and 40% opacity.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(12)
                    ,
                    ScreenUtil.dpToPx(4));
            if (i > 0) {
                alpha = 0.4f;
                params.setMargins(dotSpacing, 0, 0, 0);
            } else
                params.setMargins(0, 0, 0, 0);
            view.setAlpha(alpha);
            view.setLayoutParams(params);
            addView(view);
            setLarge(0);
        }
        viewPager.addOnPageChangeListener(new BannerPageListener(this));
    }

    /**
     * 绑定banner
     *
     * @param mbanner
     * @param indicatorCount
     */
    public void bindBanner(Banner mbanner, int indicatorCount) {
        removeAllViews();

        currentIndex = 0;

        // The pager is taken from the Banner and stored before validation, so it stays set even
        // when binding returns early.
        this.viewPager = mbanner.getViewPager();
        if (viewPager == null
                || viewPager.getAdapter().getCount() < 2
        ) {
            return;
        }
        // Unlike bindViewPager, there is no fallback to the adapter count: an explicit count under
        // 2 leaves no dots.
        if (indicatorCount < 2)
            return;
        this.indicatorCount = indicatorCount;

        for (int i = 0; i < this.indicatorCount; i++) {
            View view = new RoundRectView(getContext());
            float alpha = 1;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(12)
                    ,
                    ScreenUtil.dpToPx(4));
            if (i > 0) {
                alpha = 0.4f;
                params.setMargins(dotSpacing, 0, 0, 0);
            } else
                params.setMargins(0, 0, 0, 0);
            view.setAlpha(alpha);
            view.setLayoutParams(params);
            addView(view);
        }
        setLarge(0);
        mbanner.setOnPageChangeListener(new BannerIndicatorPageListener(this));
    }

    /**
     * 切换到当前页时，执行动画效果
     *
     * @param current
     */
    public void setCurrent(int current) {
        if (viewPager == null)
            return;
        // Animates from the stored index to the new one before recording it, so currentIndex names
        // the dot last grown.
        updateDots(currentIndex, current);
        currentIndex = current;
    }

    /**
     * 点变小
     *
     * @param position
     */
    public void setSmall(int position) {
        if (getChildAt(position) instanceof RoundRectView) {
            AnimatorSet animatorSet = new AnimatorSet();//组合动画
            ValueAnimator width = createShrinkAnimator((RoundRectView) getChildAt(position));
            ObjectAnimator alpha = ObjectAnimator.ofFloat(getChildAt(currentIndex), "alpha", 1f, 0.40f);
            animatorSet.play(width).with(alpha);
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    /**
     * 绑定ViewPager，圆点个数取适配器的页数
     *
     * @param customTabStrip
     */
    public void setUpWidthViewPager(ViewPager customTabStrip) {
        // Binds with a count of 0, so the number of dots comes from the pager's adapter.
        bindViewPager(customTabStrip, 0);
    }
}
