/*
 * Forwards a click on the cart tab to CustomBottomTabWidget, which moves the pager to that tab's
 * page.
 */
package com.galnenia.app.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the other bottom-tab listeners. The debouncing base keeps a rapid double tap
 * from reaching onViewClicked twice.
 */
class BottomTabCartClickListener extends DebouncingOnClickListener {
    final CustomBottomTabWidget_ViewBinding binding;
    final CustomBottomTabWidget widget;

    BottomTabCartClickListener(CustomBottomTabWidget_ViewBinding customBottomTabWidget_ViewBinding, CustomBottomTabWidget customBottomTabWidget) {
        this.binding = customBottomTabWidget_ViewBinding;
        this.widget = customBottomTabWidget;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked compares the view with each of the widget's tabs and selects the page at
        // the matching index.
        this.widget.onViewClicked(view);
    }
}
