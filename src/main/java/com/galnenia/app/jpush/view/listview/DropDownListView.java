/*
 * Watches touches for a downward drag that starts at, or reaches, the very top of the list, then
 * calls the listener once and shows the spinner in a header added at construction. The loading
 * flag blocks further calls until onDropDownComplete clears it, so only one load runs at a time.
 * Touch events always go on to ListView, so normal scrolling is unchanged. The header is row 0, so
 * adapter rows sit one position lower in list positions.
 */
package com.galnenia.app.jpush.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * The chat list. Pulling down while the top of the list is showing asks the listener for older
 * messages; a spinner header shows until {@link #onDropDownComplete()}.
 */
public class DropDownListView extends ListView {

    public interface OnDropDownListener {
        void onDropDown();
    }

    private final FrameLayout loadingHeader;
    private final ProgressBar progressBar;
    private final int touchSlop;
    private OnDropDownListener onDropDownListener;
    private boolean loading;
    /**
     * Y where the measured drag began at the top, or -1 when no drag is being measured.
     */
    private float downY = -1;
    private int offset;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeader = new FrameLayout(context);
        progressBar = new ProgressBar(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        loadingHeader.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        progressBar.setVisibility(View.GONE);
        // Added in the constructor, so it comes before any setAdapter call.
        addHeaderView(loadingHeader);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        this.onDropDownListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that scrolls the list up to its top starts being measured from the point
                // where the top was reached.
                if (downY < 0 && atTop()) {
                    downY = ev.getY();
                }
                // The pull must go past three touch slops, e.g. more than 72 px with a slop of 24;
                // resetting downY means one gesture triggers at most once.
                if (downY >= 0 && ev.getY() - downY > touchSlop * 3) {
                    downY = -1;
                    startLoading();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        // True when the list cannot scroll further up, so its first row is fully shown.
        return !canScrollVertically(-1);
    }

    private void startLoading() {
        // A second pull while loading, or any pull with no listener, does nothing and shows no
        // spinner.
        if (loading || onDropDownListener == null) {
            return;
        }
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        onDropDownListener.onDropDown();
    }

    /** Hides the spinner; the next pull can load again. */
    public void onDropDownComplete() {
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    /** Height of the spinner header, the gap kept above the first row after loading. */
    public int getHeaderHeight() {
        return loadingHeader.getHeight();
    }

    /** The number of rows the last history load added. */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
