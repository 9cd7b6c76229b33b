// Stand-in for ycbannerlib (com.yc.cn.ycbannerlib, not served): BannerView, a ViewPager that plays
// its pages in turn, with a row of dots (the hint) showing the current page.
package com.yc.cn.ycbannerlib.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class BannerView extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout hint;
    private PagerAdapter adapter;
    private int playDelay;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showHint();
            play();
        }
    };
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
                postDelayed(this, playDelay);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hint = new LinearLayout(context);
        int pad = dp(8);
        hint.setPadding(pad, pad, pad, pad);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markHint(position);
            }
        });
    }

    /** Where the dots sit along the bottom edge (Gravity constants). */
    public void setHintGravity(int gravity) {
        hint.setGravity(gravity);
    }

    /** How long one page change scrolls, in ms. */
    public void setAnimationDuration(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(pager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // The pager keeps its own duration.
        }
    }

    /** Time each page stays before the next one, in ms; 0 or less stops playing. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        play();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        pager.setAdapter(newAdapter);
        if (adapter != null) adapter.registerDataSetObserver(observer);
        showHint();
        play();
    }

    private void play() {
        removeCallbacks(next);
        if (playDelay > 0 && adapter != null && adapter.getCount() > 1 && isAttachedToWindow()) {
            postDelayed(next, playDelay);
        }
    }

    private void showHint() {
        hint.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; count > 1 && i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            hint.addView(dot, params);
        }
        markHint(pager.getCurrentItem());
    }

    private void markHint(int position) {
        for (int i = 0; i < hint.getChildCount(); i++) {
            ((GradientDrawable) hint.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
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
