/*
 * A WebView with only the two standard constructors, each passing its arguments straight to
 * WebView; it adds no behaviour of its own.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of a product's detail page (the second page of SlideDetailsLayout).
 */
public class ItemWebView extends WebView {

    public ItemWebView(Context context) {
        super(context);
    }

    public ItemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
