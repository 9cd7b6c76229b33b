/*
 * Finds the fragment's views in the inflated layout, assigns them to its fields and attaches the
 * two debounced click listeners, and unbind reverses all of this. findRequiredView throws if an id
 * is missing from the layout. unbind may run only once, and afterwards the fragment's view fields
 * are null.
 */
package com.galnenia.app.ui.my.address.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class ReceiveAddressFragment_ViewBinding implements Unbinder {
    private ReceiveAddressFragment target;

    /**
     * The clickable views are kept so that unbind can still detach their listeners after the
     * target reference has been cleared.
     */
    private View backView;
    private View addView;

    @UiThread
    public ReceiveAddressFragment_ViewBinding(final ReceiveAddressFragment target, View source) {
        this.target = target;
        View view;
        // The description string goes into the exception message if the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2' and method 'onViewClicked'");
        target.iv_back_toolbar_fragment2 = Utils.castView(view, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2'", ImageView.class);
        backView = view;
        backView.setOnClickListener(new ReceiveAddressBackClickListener(this, target));
        target.tv_title_toolbar_fragment2 = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment2, "field 'tv_title_toolbar_fragment2'", TextView.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
        view = Utils.findRequiredView(source, R.id.btn_add_new_address, "field 'btn_add_new_address' and method 'onViewClicked'");
        target.btn_add_new_address = Utils.castView(view, R.id.btn_add_new_address, "field 'btn_add_new_address'", Button.class);
        addView = view;
        addView.setOnClickListener(new ReceiveAddressAddClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveAddressFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back_toolbar_fragment2 = null;
        target.tv_title_toolbar_fragment2 = null;
        target.irc = null;
        target.loadedTip = null;
        target.btn_add_new_address = null;

        // Each listener holds this binding and the fragment, so clearing them removes those
        // references from the views.
        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
