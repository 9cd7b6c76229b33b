/*
 * Binds the empty top container and the fragment container into GoodsPropBottomDialogActivity's
 * fields. It routes clicks on the top container to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener, and it may run only once.
 */
package com.galnenia.app.ui.cart.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class GoodsPropBottomDialogActivity_ViewBinding implements Unbinder {
    private GoodsPropBottomDialogActivity target;

    private View emptyTopContainerView;

    @UiThread
    public GoodsPropBottomDialogActivity_ViewBinding(final GoodsPropBottomDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so the layout must keep every bound
        // id.
        view = Utils.findRequiredView(source, R.id.ll_empty_top_container, "field 'll_empty_top_container' and method 'onViewClicked'");
        target.ll_empty_top_container = Utils.castView(view, R.id.ll_empty_top_container, "field 'll_empty_top_container'", LinearLayout.class);
        // Kept so that unbind can remove the click listener from the same view.
        emptyTopContainerView = view;
        view.setOnClickListener(new GoodsPropClickListener(this, target));
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container_goods_prop, "field 'fl_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPropBottomDialogActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_empty_top_container = null;
        target.fl_container = null;

        emptyTopContainerView.setOnClickListener(null);
        emptyTopContainerView = null;
    }
}
