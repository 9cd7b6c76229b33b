/*
 * Binds the back button, tab strip, pager and title views into ProductDetailsActivity's fields. It
 * routes back-button clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.galnenia.app.ui.cart.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.galnenia.app.R;
import com.galnenia.app.custom.CanScrollViewPager;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    private View backView;

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks iv_back, so any layout change must keep
        // every bound id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept so that unbind can remove the click listener from the same view.
        backView = view;
        view.setOnClickListener(new ProductDetailsClickListener(this, target));
        target.psts_tabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'psts_tabs'", PagerSlidingTabStrip.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", CanScrollViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.psts_tabs = null;
        target.vp_content = null;
        target.tv_title = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
