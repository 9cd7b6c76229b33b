/*
 * Binds the five bottom tabs of CustomBottomTabWidget to their click listeners and undoes that in
 * unbind. Each view is found by id in source, and Utils.findRequiredView throws when one is
 * missing, naming onViewClicked in its message.
 */
package com.galnenia.app.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.galnenia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomBottomTabWidget_ViewBinding implements Unbinder {
    private CustomBottomTabWidget target;
    private View[] views;

    @UiThread
    public CustomBottomTabWidget_ViewBinding(CustomBottomTabWidget target, View source) {
        this.target = target;
        // The order home, enquiry, wire, cart, my matches the widget's own tabs array.
        views = new View[]{
                Utils.findRequiredView(source, R.id.ll_tab_home, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ll_tab_enquiry, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ll_tab_wire, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ll_tab_cart, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.ll_tab_my, "method 'onViewClicked'")};
        views[0].setOnClickListener(new BottomTabHomeClickListener(this, target));
        views[1].setOnClickListener(new BottomTabEnquiryClickListener(this, target));
        views[2].setOnClickListener(new BottomTabWireClickListener(this, target));
        views[3].setOnClickListener(new BottomTabCartClickListener(this, target));
        views[4].setOnClickListener(new BottomTabMyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (View view : views) {
            // Clearing the listeners drops their references to this binding and to the widget.
            view.setOnClickListener(null);
        }
        views = null;
    }
}
