/*
 * Connects WireOrderDetailActivity's view fields to the inflated layout and wires its five
 * clickable views. The constructor looks each view up by id and stores it in the activity. For a
 * clickable view it also keeps the view and attaches a debounced listener that forwards to
 * onViewClicked. unbind reverses this and may run only once: it nulls every activity view field
 * and detaches the listeners. After that, OrderCountDownTimer's null checks keep it from writing
 * to the timer view.
 */
package com.galnenia.app.ui.wire.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;

public class WireOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks the bindings as cleared.
     */
    private WireOrderDetailActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View llWlContainerView;
    private View cancelOrderView;
    private View fkOrderView;
    private View wlOrderView;
    private View qrshOrderView;

    @UiThread
    public WireOrderDetailActivity_ViewBinding(WireOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. The quoted text names the field, and for clickable views also
        // the method, in the failure raised when the id is missing.
        target.scroll_container_order_detail = Utils.findRequiredViewAsType(source, R.id.scroll_container_order_detail, "field 'scroll_container_order_detail'", NestedScrollView.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        target.tv_count_down_timer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'tv_count_down_timer'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // Clickable views are found first and cast separately because the same View object also
        // gets the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_wl_container, "field 'll_wl_container' and method 'onViewClicked'");
        target.ll_wl_container = Utils.castView(view, R.id.ll_wl_container, "field 'll_wl_container'", LinearLayout.class);
        llWlContainerView = view;
        // Every listener gets this binding and the activity, and each forwards the click to
        // onViewClicked.
        view.setOnClickListener(new LogisticsContainerClickListener(this, target));
        target.tv_wl_content = Utils.findRequiredViewAsType(source, R.id.tv_wl_content, "field 'tv_wl_content'", TextView.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_total_send_price = Utils.findRequiredViewAsType(source, R.id.tv_total_send_price, "field 'tv_total_send_price'", TextView.class);
        target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
        target.tv_order_invoice_type = Utils.findRequiredViewAsType(source, R.id.tv_order_invoice_type, "field 'tv_order_invoice_type'", TextView.class);
        target.tv_order_invoice_title = Utils.findRequiredViewAsType(source, R.id.tv_order_invoice_title, "field 'tv_order_invoice_title'", TextView.class);
        target.tv_order_invoice_content = Utils.findRequiredViewAsType(source, R.id.tv_order_invoice_content, "field 'tv_order_invoice_content'", TextView.class);
        target.ll_fk = Utils.findRequiredViewAsType(source, R.id.ll_fk, "field 'll_fk'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'onViewClicked'");
        target.tv_cancel_order = Utils.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new CancelOrderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_fk_order, "field 'tv_fk_order' and method 'onViewClicked'");
        target.tv_fk_order = Utils.castView(view, R.id.tv_fk_order, "field 'tv_fk_order'", TextView.class);
        fkOrderView = view;
        view.setOnClickListener(new PayOrderClickListener(this, target));
        target.ll_yfh = Utils.findRequiredViewAsType(source, R.id.ll_yfh, "field 'll_yfh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wl_order, "field 'tv_wl_order' and method 'onViewClicked'");
        target.tv_wl_order = Utils.castView(view, R.id.tv_wl_order, "field 'tv_wl_order'", TextView.class);
        wlOrderView = view;
        view.setOnClickListener(new LogisticsOrderClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_qrsh_order, "field 'tv_qrsh_order' and method 'onViewClicked'");
        target.tv_qrsh_order = Utils.castView(view, R.id.tv_qrsh_order, "field 'tv_qrsh_order'", TextView.class);
        qrshOrderView = view;
        view.setOnClickListener(new ConfirmReceiptClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        WireOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call hits the exception above
        // instead of running again.
        this.target = null;

        target.scroll_container_order_detail = null;
        target.tv_pay_status = null;
        target.tv_count_down_timer = null;
        target.tv_address = null;
        target.ll_wl_container = null;
        target.tv_wl_content = null;
        target.irc = null;
        target.tv_total_price = null;
        target.tv_total_send_price = null;
        target.tv_order_price = null;
        target.tv_real_price = null;
        target.tv_order_num = null;
        target.tv_order_create_time = null;
        target.tv_order_invoice_type = null;
        target.tv_order_invoice_title = null;
        target.tv_order_invoice_content = null;
        target.ll_fk = null;
        target.tv_cancel_order = null;
        target.tv_fk_order = null;
        target.ll_yfh = null;
        target.tv_wl_order = null;
        target.tv_qrsh_order = null;

        // Detaching the listeners drops each view's reference to its listener and, through it, to
        // the activity.
        llWlContainerView.setOnClickListener(null);
        llWlContainerView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        fkOrderView.setOnClickListener(null);
        fkOrderView = null;
        wlOrderView.setOnClickListener(null);
        wlOrderView = null;
        qrshOrderView.setOnClickListener(null);
        qrshOrderView = null;
    }
}
