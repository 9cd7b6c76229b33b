// Stand-in for PagerSlidingTabStrip (com.gxz, not served): a row of text tabs, one a page of the
// bound ViewPager (titles from its adapter's getPageTitle), the current one coloured and underlined;
// a tap turns the pager to that page. Page changes of the pager reach setOnPageChangeListener's
// listener.
package com.gxz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends LinearLayout {
    private final Paint indicator = new Paint();
    private final int selectColor;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    private int current;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (delegate != null) delegate.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) delegate.onPageScrollStateChanged(state);
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        selectColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF333333;
        indicator.setColor(selectColor);
    }

    /** Makes one tab for each page of the pager's adapter, which must be set already. */
    public void setViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(pageListener);
        pager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? selectColor : 0xFF666666);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
        }
    }
}
