// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served): SlidingTabLayout, a scrollable row
// of text tabs, one a page of the bound ViewPager (titles from its adapter's getPageTitle), with the
// current tab coloured and underlined. A tap on a tab turns the pager to that page.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint indicator = new Paint();
    private final int selectColor;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int current;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only the HorizontalScrollView; FlycoTabLayout's SlidingTabLayout reads
     * its own tl_ styling attributes from them, but this stub styles every tab in code.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedValue value = new TypedValue();
        selectColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF333333;
        indicator.setColor(selectColor);
    }

    /** Makes one tab for each page of the pager's adapter, which must be set already. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        // A pager with no adapter gives no tabs here, unlike FlycoTabLayout, whose setViewPager
        // throws IllegalStateException when the pager or its adapter is null.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = Math.round(15 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != index) {
                        viewPager.setCurrentItem(index);
                        if (listener != null) listener.onTabSelect(index);
                    } else if (listener != null) {
                        listener.onTabReselect(index);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener tabSelectListener) {
        listener = tabSelectListener;
    }

    /** Shows page position in the pager and marks its tab. */
    public void setCurrentTab(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position);
        select(position);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectColor : 0xFF666666);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
        }
    }
}
