/*
 * Stacks two full-size children one above the other and moves both by a single slideOffset, which
 * onLayout turns into child positions on every layout pass. A drag is taken from the children only
 * when the visible page cannot scroll further the way the finger goes; onTouchEvent then follows
 * the finger and, on release, either flips status or animates back. status is set before each
 * slide starts, so calling a switch method for the state already reached or being reached does
 * nothing. slideOffset and status are saved with the view state and pinned again after a restore
 * or a size change.
 */
package com.galnenia.app.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically: the first child (the goods page) fills the layout, the second (the
 * details) lies below it. Dragging up at the bottom of the first page, or switchToBottom, slides
 * the details in (OPEN); dragging down at the top of the details, or switchToTop, slides them out
 * (CLOSE). The listener hears each finished slide.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum SlideStatus {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onSlideStateChanged(SlideStatus status);
    }

    /** A drag past this share of the height flips the page on release. */
    private static final float SWITCH_PERCENT = 0.2f;
    /**
     * Length in milliseconds of a smooth slide; animateTo uses 0 instead when smooth is false, so
     * the offset jumps to its target.
     */
    private static final long DURATION = 300;

    /** How far the pages are moved up: 0 shows the first page, -height the second. */
    float slideOffset;
    /**
     * Starts CLOSE to match slideOffset 0; the switch methods change it before their slide begins,
     * so it names the state being moved to, not the one on screen.
     */
    SlideStatus status = SlideStatus.CLOSE;
    OnSlideDetailsListener onSlideDetailsListener;

    /**
     * The vertical travel in pixels a move needs before it can count as a page drag, scaled for
     * the display by ViewConfiguration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * True from the move that starts a page drag until the finger lifts; onInterceptTouchEvent
     * returns it, so once true the gesture goes to onTouchEvent instead of the children.
     */
    private boolean dragging;
    /**
     * The running slide, kept so that a new slide can cancel it.
     */
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        onSlideDetailsListener = listener;
    }

    /**
     * Marks OPEN first, so a second call during the slide does nothing, then slides up by the full
     * height with notify true.
     */
    public void switchToBottom(boolean smooth) {
        if (status != SlideStatus.OPEN) {
            status = SlideStatus.OPEN;
            animateTo(-getHeight(), smooth, true);
        }
    }

    /**
     * Unlike switchToBottom, this goes through close, which passes notify only for a smooth slide.
     */
    public void switchToTop(boolean smooth) {
        if (status != SlideStatus.CLOSE) {
            close(smooth);
        }
    }

    /** Slides back to the first page; the listener hears it only after a smooth slide. */
    void close(boolean smooth) {
        status = SlideStatus.CLOSE;
        animateTo(0, smooth, smooth);
    }

    /** The details are in: pin them exactly (the height may have changed during the slide). */
    void onOpened() {
        slideOffset = -getHeight();
        // requestLayout makes onLayout place both children at the new offset.
        requestLayout();
    }

    private void animateTo(float target, boolean smooth, boolean notify) {
        // Cancelling first keeps two animators from writing slideOffset at once; the new one
        // starts from the current offset, so a slide can begin mid-drag or mid-slide.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(smooth ? DURATION : 0);
        animator.addUpdateListener(new SlideUpdateListener(this));
        animator.addListener(new SlideAnimatorListener(this, notify));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child, not just the two that onLayout places, is measured at exactly this view's
        // size, so each page is one full screen of the layout whatever the spec modes.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    /** Open details stay pinned when the height changes, or is first known after a restore. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (status == SlideStatus.OPEN) {
            slideOffset = -h;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rounded once so both pages move by the same whole pixel count; with height 1000 and
        // slideOffset -400, child 0 sits at -400..600 and child 1 at 600..1600, showing 400 px of
        // the details.
        int top = Math.round(slideOffset);
        int height = b - t;
        // Only the first two children are positioned; with a single child the loop stops after it.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided; the start point serves both the slop test below
                // and the drag distance in onTouchEvent.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mainly vertical move past the slop decides; until then dragging keeps its
                // last value.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Closed, an upward drag (dy < 0) is taken once the first page cannot scroll
                    // further down; open, a downward drag once the details cannot scroll further
                    // up, so inner scrolling wins while it still can.
                    View page = getChildAt(status == SlideStatus.CLOSE ? 0 : 1);
                    dragging = status == SlideStatus.CLOSE
                            ? dy < 0 && !canScroll(page, 1)
                            : dy > 0 && !canScroll(page, -1);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The drag is measured from where the current state rests: 0 when closed, -height when
        // open.
        float base = status == SlideStatus.CLOSE ? 0 : -getHeight();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to [-height, 0]; with height 1000, closed and dy -300 gives -300, closed
                // and dy +50 gives 0, open and dy +300 gives -700.
                slideOffset = Math.max(-getHeight(), Math.min(0, base + dy));
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A move of more than a fifth of the height from the resting place flips: with
                // height 1000, 250 px flips and 150 px slides back.
                boolean flip = Math.abs(slideOffset - base) > getHeight() * SWITCH_PERCENT;
                if (status == SlideStatus.CLOSE) {
                    if (flip) {
                        switchToBottom(true);
                    } else {
                        // No flip leaves status unchanged, so the slide back passes notify as
                        // false.
                        animateTo(0, true, false);
                    }
                } else if (flip) {
                    switchToTop(true);
                } else {
                    animateTo(-getHeight(), true, false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Whether the page, or a view inside it, can still scroll that way (the web page in a frame). */
    private static boolean canScroll(View view, int direction) {
        // getChildAt returns null past the last child, so a missing page counts as unable to
        // scroll.
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Depth-first over all descendants: any one that can still scroll in that direction keeps
        // the page from being dragged.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SlideState state = new SlideState(super.onSaveInstanceState());
        state.offset = slideOffset;
        // Stored by ordinal and restored through values(), so reordering SlideStatus changes what
        // saved states come back as.
        state.status = status.ordinal();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        SlideState state = (SlideState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        slideOffset = state.offset;
        status = SlideStatus.values()[state.status];
        // An open state is pinned to -getHeight(); if the height is still 0 here, onSizeChanged
        // pins it again once the size is known.
        if (status == SlideStatus.OPEN) {
            onOpened();
        } else {
            // A closed state is handled by a task posted to the message queue, so it runs after
            // the restore has returned.
            post(new SlideCloseTask(this));
        }
    }

    /**
     * Carries offset and status on top of the superclass's saved state.
     */
    static class SlideState extends BaseSavedState {
        public static final Parcelable.Creator<SlideState> CREATOR = new SlideStateCreator();
        float offset;
        int status;

        SlideState(Parcelable superState) {
            super(superState);
        }

        SlideState(Parcel source) {
            super(source);
            offset = source.readFloat();
            status = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written float then int, the order the Parcel constructor reads them back in; the two
            // must change together.
            out.writeFloat(offset);
            out.writeInt(status);
        }
    }
}
