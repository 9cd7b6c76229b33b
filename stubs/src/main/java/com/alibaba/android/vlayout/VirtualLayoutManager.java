// Stand-in for vlayout (com.alibaba:vlayout, not served): VirtualLayoutManager. A GridLayoutManager
// whose span count is the least common multiple of the helpers' spans, so each item takes
// total/span columns of its range's helper; ranges with a colour get it painted behind them.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {
    /** Start position of each range, and its helper (same index). */
    private final List<Integer> starts = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final Paint paint = new Paint();
    private final RecyclerView.ItemDecoration background = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            Rect bounds = new Rect();
            for (int h = 0; h < helpers.size(); h++) {
                if (helpers.get(h).bgColor == 0) continue;
                bounds.setEmpty();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int pos = parent.getChildAdapterPosition(child);
                    if (pos != RecyclerView.NO_POSITION && rangeOf(pos) == h) {
                        bounds.union(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    }
                }
                if (!bounds.isEmpty()) {
                    paint.setColor(helpers.get(h).bgColor);
                    c.drawRect(0, bounds.top, parent.getWidth(), bounds.bottom, paint);
                }
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int r = rangeOf(position);
                // A range's first items can share the last row of the range before it when the
                // columns left over fit them. For example, with a total of 6, two span-3 items
                // take 4 columns, and one-column items of a span-6 range fill the other 2. In
                // vlayout each range starts on its own row.
                return r < 0 ? getSpanCount() : getSpanCount() / helpers.get(r).span;
            }
        });
    }

    /** Called by DelegateAdapter whenever its sub-adapters or their sizes change. */
    void setRanges(List<Integer> rangeStarts, List<LayoutHelper> rangeHelpers) {
        starts.clear();
        starts.addAll(rangeStarts);
        helpers.clear();
        helpers.addAll(rangeHelpers);
        int total = 1;
        for (LayoutHelper helper : helpers) {
            int a = total, b = helper.span;
            while (b != 0) { int t = a % b; a = b; b = t; }
            total = total / a * helper.span;
        }
        if (total != getSpanCount()) setSpanCount(total);
        getSpanSizeLookup().invalidateSpanIndexCache();
    }

    private int rangeOf(int position) {
        for (int i = starts.size() - 1; i >= 0; i--) {
            if (position >= starts.get(i)) return i;
        }
        return -1;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(background);
        view.addItemDecoration(background);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(background);
        super.onDetachedFromWindow(view, recycler);
    }
}
