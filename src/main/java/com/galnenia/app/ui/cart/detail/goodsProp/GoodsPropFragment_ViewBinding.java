/*
 * Binds the fragment's view fields to views found by id in the inflated layout. Confirm-button
 * clicks are routed to onViewClicked through a debouncing listener. The constructor fills the
 * fields, and unbind reverses this by nulling every field and removing the click listener. unbind
 * can be called only once.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnenia.app.R;
import com.galnenia.app.custom.CanScrollViewPager;

public class GoodsPropFragment_ViewBinding implements Unbinder {
    private GoodsPropFragment target;

    private View viewBtnConfirm;

    @UiThread
    public GoodsPropFragment_ViewBinding(final GoodsPropFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once, using the given description, when an id is missing
        // or the view has a different type. A layout mismatch therefore surfaces here instead of
        // as a null later.
        target.iv_head_goods = Utils.findRequiredViewAsType(source, R.id.iv_head_goods, "field 'iv_head_goods'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_priceRange = Utils.findRequiredViewAsType(source, R.id.tv_priceRange, "field 'tv_priceRange'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CanScrollViewPager.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClicked'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        // The view is kept so unbind can detach the listener after the button field has been
        // cleared.
        viewBtnConfirm = view;
        view.setOnClickListener(new GoodsPropClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPropFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_head_goods = null;
        target.tv_title = null;
        target.tv_priceRange = null;
        target.tablayout = null;
        target.viewPager = null;
        target.tv_num = null;
        target.tv_price = null;
        target.btn_confirm = null;

        // Removing the listener drops the button's reference back to this binding and to the
        // fragment.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;


    }
}
