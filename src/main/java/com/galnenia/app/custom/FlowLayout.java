/*
 * Arranges child views in rows: each child goes to the right of the previous one and wraps to a
 * new row when it would pass the right padding edge. onMeasure and onLayout use the same wrap
 * rule, so the measured height matches the rows drawn, and one spacing value separates tags in a
 * row and rows from each other. setWireListData builds styled TextView tags whose clicks go to
 * FlowLayoutItemClickListener with the tag's list position.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.galnenia.app.util.ScreenUtil;

import java.util.List;

/**
 * Lays its children out left to right and starts a new row when the next one does not fit. The
 * wire filter popup fills it with one tag per child condition.
 */
public class FlowLayout extends ViewGroup {

    TagClickListener listener;
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = ScreenUtil.dpToPx(8);
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    public void clearTags() {
        removeAllViews();
    }

    /**
     * One tag per child, in list order, styled checked or not from the child's flag.
     */
    public void setWireListData(List<WireSearchConditionBean.DataBean.ChildsBean> list) {
        // A null list adds nothing; a non-null list is appended to any tags already present, so
        // clearTags comes first when replacing them.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            WireSearchConditionBean.DataBean.ChildsBean child = list.get(i);
            TextView tag = new TextView(getContext());
            tag.setText(child.getLevelName());
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(ScreenUtil.dpToPx(12), ScreenUtil.dpToPx(6), ScreenUtil.dpToPx(12), ScreenUtil.dpToPx(6));
            if (child.isChecked()) {
                tag.setTextColor(getResources().getColor(R.color.statusBar_white));
                tag.setBackgroundResource(R.drawable.shape_btn_4dp_primary);
            } else {
                tag.setTextColor(getResources().getColor(R.color._2f2725));
                tag.setBackgroundResource(R.drawable.shape_btn_4dp_gray);
            }
            tag.setOnClickListener(new FlowLayoutItemClickListener(this, i, tag));
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 test keeps a child wider than maxWidth on a row of its own, instead of
            // wrapping before anything is placed. Example with spacing 16, maxWidth 300 and widths
            // 120, 120, 100: x goes 0, 136, 272; 272 + 100 > 300, so the third child wraps and
            // widest stays 256.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing spacing after each child, which is taken off to get the row's
            // real width.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is kept as given; otherwise the widest row plus padding is asked for, and
        // resolveSize caps it by the spec.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same test as in onMeasure, shifted by the left padding, so a child that
            // is first in its row is never wrapped.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface TagClickListener {
        void onTagClick(int position, TextView textView);

        void onTagText(String text);
    }
}
