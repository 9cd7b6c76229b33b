/*
 * Wraps both ViewPager touch entry points in the same try block, so the exception ends handling of
 * that one event rather than the app.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable images. A pinch that ends with one finger can make ViewPager ask for a
 * pointer index that is gone; that IllegalArgumentException is swallowed and the event dropped.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false here reports the event as not consumed.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // For interception, false lets the event continue to the children.
            return false;
        }
    }
}
