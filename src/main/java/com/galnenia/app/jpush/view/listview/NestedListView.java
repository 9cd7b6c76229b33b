/*
 * A ListView that sizes itself to the full height of all its rows when its height is not fixed, so
 * it can sit inside another scrolling container. When the height is not EXACTLY, onMeasure
 * inflates and measures every adapter row, then caps the total at an AT_MOST limit. The view also
 * registers itself as its own scroll and touch listener, and both callbacks act only for adapters
 * with more than 100000000 items.
 */
package com.galnenia.app.jpush.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView
        implements View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * Shared WRAP_CONTENT params, given to row views that are ViewGroups before they are measured,
     * so each row reports its natural height.
     */
    private ViewGroup.LayoutParams childLayoutParams = new AbsListView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private int scrollState = -1;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In UNSPECIFIED or AT_MOST mode the height comes from the rows. In EXACTLY mode the size
        // already computed by super.onMeasure is kept.
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        final int _contentSize = MeasureSpec.getSize(heightMeasureSpec);
        int viewHeight = 0;
        if (mode != MeasureSpec.EXACTLY) {
            ListAdapter adapter = getAdapter();
            int _allViewSize = 0;
            if (adapter != null && !adapter.isEmpty()) {
                // Passing null as convertView builds a fresh row for every position, so measuring
                // costs one inflation per item.
                for (int i = 0; i < adapter.getCount() && i < 100000000; i++) {
                    View childView = adapter.getView(i, null, this);
                    if (childView instanceof ViewGroup) {
                        childView.setLayoutParams(childLayoutParams);
                    }
                    // The list's own specs are reused, so in UNSPECIFIED mode each row is as tall
                    // as its content.
                    childView.measure(widthMeasureSpec, heightMeasureSpec);
                    _allViewSize += childView.getMeasuredHeight();
                    // Holds the number of rows measured, which is used next to count dividers.
                    viewHeight = i + 1;
                }
                // Counts one divider per row. For example, three 40px rows with a 2px divider give
                // 120 + 3 × 2 = 126.
                viewHeight = _allViewSize + getDividerHeight() * viewHeight;
            }

            // Compare viewHeight and contentSize
            if (mode == MeasureSpec.AT_MOST) {
                // Choose the smaller one to limit the height of this ListView.
                if (viewHeight > _contentSize) {
                    // Under AT_MOST the parent's limit wins. For example, a content height of 126
                    // against a limit of 100 gives 100.
                    viewHeight = _contentSize;
                }
            }
        } else {
            viewHeight = getMeasuredHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), viewHeight);
    }

    // Nudges the list by one pixel while flinging a very large adapter.
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getAdapter() != null && getAdapter().getCount() > 100000000) {
            if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                scrollBy(0, -1);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getAdapter() != null && getAdapter().getCount() > 100000000) {
            if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                scrollBy(0, 1);
            }
        }
        // Returning false leaves the event to the ListView's normal touch handling.
        return false;
    }
}
