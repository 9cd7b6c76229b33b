/*
 * Connects GoodsOrderActivity's view fields to the inflated layout and attaches click listeners to
 * the address row, the invoice label and the commit button. The three clickable views are also
 * kept in this binding, so that unbind can detach their listeners after nulling every target
 * field. A binding is single use: once unbind runs, target is null and a second call throws.
 */
package com.galnenia.app.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;

/**
 * 确定下单
 */

public class GoodsOrderActivity_ViewBinding implements Unbinder {
    private GoodsOrderActivity target;
    private View llAddressView;
    private View tvInvoiceView;
    private View commitView;

    @UiThread
    public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target, View source) {
        this.target = target;

        // The findRequired calls fail with an error that quotes the description string when the id
        // is absent, so every listed view must exist in the bound layout.
        target.irc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        // The same View is cast for the field, saved for unbind and given a listener. The local
        // view is then reused for the invoice and commit steps below.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
        target.ll_address = butterknife.internal.Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        this.llAddressView = view;
        // Each listener object is built with this binding and the target activity.
        view.setOnClickListener(new GoodsOrderAddressClickListener(this, target));
        target.tv_address = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_order_content = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_order_content, "field 'et_order_content'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice' and method 'onViewClicked'");
        target.tv_invoice = butterknife.internal.Utils.castView(view, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
        this.tvInvoiceView = view;
        view.setOnClickListener(new GoodsOrderInvoiceClickListener(this, target));
        target.tv_total_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_total_send_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total_send_price, "field 'tv_total_send_price'", TextView.class);
        target.tv_price_bottom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tv_price_bottom'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_commit_order_bottom, "field 'tv_commit_order_bottom' and method 'onViewClicked'");
        target.tv_commit_order_bottom = butterknife.internal.Utils.castView(view, R.id.tv_commit_order_bottom, "field 'tv_commit_order_bottom'", TextView.class);
        this.commitView = view;
        view.setOnClickListener(new GoodsOrderCommitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local first lets the null check double as the already-unbound
        // test.
        GoodsOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.irc = null;
            target.ll_address = null;
            target.tv_address = null;
            target.et_order_content = null;
            target.tv_invoice = null;
            target.tv_total_price = null;
            target.tv_total_send_price = null;
            target.tv_price_bottom = null;
            target.tv_commit_order_bottom = null;
            // The target's fields are already null here, which is why the saved copies are needed
            // to reach these views.
            llAddressView.setOnClickListener(null);
            this.llAddressView = null;
            tvInvoiceView.setOnClickListener(null);
            this.tvInvoiceView = null;
            commitView.setOnClickListener(null);
            this.commitView = null;
        }
    }
}
