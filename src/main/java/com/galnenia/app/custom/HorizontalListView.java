/*
 * Scrolls its rows sideways by rebuilding the set of children on every layout pass. nextX holds
 * the wanted scroll offset and currentX the one already drawn. Each pass takes dx = currentX -
 * nextX, drops rows that would leave the screen, adds rows at either end from the adapter while
 * reusing dropped views, and lays the children out from displayOffset. Flings run through a
 * Scroller that onLayout reads.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * An AdapterView that lays its rows out side by side and scrolls sideways. Only the rows in view
 * are attached; the child at index i shows adapter position leftViewIndex + 1 + i.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    /** Adapter position just left of the first attached child. */
    int leftViewIndex = -1;
    /** Adapter position just right of the last attached child. */
    private int rightViewIndex = 0;
    /** Scroll offset wanted by the next layout pass. */
    int nextX;
    private int currentX;
    /**
     * Largest allowed scroll offset; it stays at Integer.MAX_VALUE until the last adapter row has
     * been added.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first attached child relative to this view; it goes negative as rows scroll
     * off to the left.
     */
    private int displayOffset = 0;
    boolean dataChanged = false;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    /**
     * Views removed in removeNonVisibleItems wait here and are passed back to the adapter as
     * convertView.
     */
    private final Queue<View> recycled = new LinkedList<>();
    private final DataSetObserver dataObserver = new HorizontalListDataObserver(this);
    OnItemClickListener onItemClickListener;
    OnItemSelectedListener onItemSelectedListener;
    OnItemLongClickListener onItemLongClickListener;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    private synchronized void initState() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        // A fresh Scroller and GestureDetector are made each time, so a fling that is running is
        // dropped along with the old Scroller.
        gestureDetector = new GestureDetector(getContext(), new HorizontalListViewGestureListener(this));
    }

    /** Drops every row and starts again from the first position. */
    synchronized void reset() {
        initState();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        onItemSelectedListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // The views held for reuse came from the old adapter, so they are discarded before the
        // reset.
        recycled.clear();
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        // Each row may be at most as wide and as tall as this view; viewPos -1 appends after the
        // last child and 0 inserts before the first.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A wrap_content height takes the height of the first row.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            View first = adapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // After a data change every row is rebuilt from position 0, but nextX is set to the old
        // offset so the list tries to keep its place.
        if (dataChanged) {
            int oldX = currentX;
            initState();
            removeAllViewsInLayout();
            nextX = oldX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // A positive dx moves content right, back toward the start; a negative dx moves it left.
        int dx = currentX - nextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        if (!scroller.isFinished()) {
            post(new HorizontalListLayoutRunnable(this));
        }
    }

    private void fillList(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        // Adds rows while the right edge, shifted by dx, is short of the width. Example with width
        // 400, rows 100 wide, currentX 0 and nextX 50: rows 0 to 3 end at 400, and 400 - 50 < 400
        // adds row 4, ending at 500.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycled.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // maxX is fixed only once the final row is added, in the coordinates before the
                // shift, hence currentX; with the numbers above it is 0 + 500 - 400 = 100.
                maxX = Math.max(0, currentX + rightEdge - getWidth());
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        // A leftViewIndex of -1 means position 0 is already attached; each added row moves
        // displayOffset left by its width, so positionItems starts before it.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycled.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // Rows whose right edge would reach 0 or less after the shift are dropped and
        // leftViewIndex advances past them; displayOffset grows by their width so the remaining
        // first child keeps its place.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // Rows whose left edge would reach the width or beyond after the shift are dropped, and
        // rightViewIndex steps back to them.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            // The shift is applied once to displayOffset, and the children are laid end to end
            // from there.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, getPaddingTop(), left + width, getPaddingTop() + child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Children get the event first, and the detector sees every event even when a child
        // handled it.
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    boolean onDown(MotionEvent e) {
        // Stops a running fling at once and reports the down event as handled.
        scroller.forceFinished(true);
        return true;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated because a leftward swipe should raise the offset; the fling
            // starts from nextX and stays within 0 to maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }
}
