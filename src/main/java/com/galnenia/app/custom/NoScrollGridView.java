/*
 * A GridView whose onMeasure swaps the parent's height spec for a very large AT_MOST one, so the
 * grid takes the full height of its rows and leaves scrolling to its container.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, for use inside lists and scroll views.
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can carry, so every row is measured.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the width spec from the parent is passed on unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
