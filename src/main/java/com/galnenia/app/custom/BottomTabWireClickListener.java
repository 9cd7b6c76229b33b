/*
 * Forwards a click on the wire tab to CustomBottomTabWidget, which moves the pager to that tab's
 * page.
 */
package com.galnenia.app.custom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the click to onViewClicked. ButterKnife's debouncing base drops clicks that arrive before
 * the main thread re-enables clicking.
 */
class BottomTabWireClickListener extends DebouncingOnClickListener {
    final CustomBottomTabWidget_ViewBinding binding;
    final CustomBottomTabWidget widget;

    BottomTabWireClickListener(CustomBottomTabWidget_ViewBinding customBottomTabWidget_ViewBinding, CustomBottomTabWidget customBottomTabWidget) {
        this.binding = customBottomTabWidget_ViewBinding;
        this.widget = customBottomTabWidget;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked matches the view against the widget's tabs array and selects page 2 for
        // this tab.
        this.widget.onViewClicked(view);
    }
}
