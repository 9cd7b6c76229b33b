/*
 * Finds EnquiryCableFragment's views in its layout and stores them in the fragment's fields. It
 * wires the toolbar right text and the add-enquiry layout to onViewClicked through two debouncing
 * listeners. Both clickable views are also kept here so unbind can detach their listeners. unbind
 * nulls every bound field and throws IllegalStateException if called a second time.
 */
package com.galnenia.app.ui.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class EnquiryCableFragment_ViewBinding implements Unbinder {
    private EnquiryCableFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View rightToolbarView;
    private View addCableView;

    @UiThread
    public EnquiryCableFragment_ViewBinding(EnquiryCableFragment target, View source) {
        this.target = target;

        target.tv_title_toolbar_fragment = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment, "field 'tv_title_toolbar_fragment'", TextView.class);
        View view;
        // The lookup and the cast are separate steps here so the raw view can be stored, given a
        // listener and also cast into the field.
        view = Utils.findRequiredView(source, R.id.tv_right_toolbar_fragment, "field 'tv_right_toolbar_fragment' and method 'onViewClicked'");
        target.tv_right_toolbar_fragment = Utils.castView(view, R.id.tv_right_toolbar_fragment, "field 'tv_right_toolbar_fragment'", TextView.class);
        rightToolbarView = view;
        view.setOnClickListener(new ToolbarClickListener(this, target));
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
        view = Utils.findRequiredView(source, R.id.ll_add_new_cable_enquiry, "field 'll_add_new_cable_enquiry' and method 'onViewClicked'");
        target.ll_add_new_cable_enquiry = Utils.castView(view, R.id.ll_add_new_cable_enquiry, "field 'll_add_new_cable_enquiry'", LinearLayout.class);
        addCableView = view;
        view.setOnClickListener(new AddCableClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        EnquiryCableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw above.
        this.target = null;

        target.tv_title_toolbar_fragment = null;
        target.tv_right_toolbar_fragment = null;
        target.irc = null;
        target.loadedTip = null;
        target.ll_add_new_cable_enquiry = null;

        // Removing the listeners stops these views from holding the fragment through the
        // listeners' fragment fields.
        rightToolbarView.setOnClickListener(null);
        rightToolbarView = null;
        addCableView.setOnClickListener(null);
        addCableView = null;
    }
}
