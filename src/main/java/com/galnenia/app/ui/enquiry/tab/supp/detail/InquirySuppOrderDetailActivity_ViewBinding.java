/*
 * Binds the quote detail activity's views. The constructor finds each view by id in the given root
 * and writes it into the activity's package-private fields. It also wires the commit button to a
 * ViewClickListener that forwards clicks to onViewClicked. unbind may run only once after
 * construction: it nulls every field and detaches the click listener, and a second call throws.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.custom.NoScrollGridView;

public class InquirySuppOrderDetailActivity_ViewBinding implements Unbinder {
  private InquirySuppOrderDetailActivity target;

  private View commitQuoteView;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from the layout
   * or its view is not of the expected class, so the layout must contain all fifteen views.
   */
  @UiThread
  public InquirySuppOrderDetailActivity_ViewBinding(final InquirySuppOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_inquiry_order_number = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_order_number, "field 'tv_inquiry_order_number'", TextView.class);
    target.tv_inquiry_order_status = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_order_status, "field 'tv_inquiry_order_status'", TextView.class);
    target.ll_bhz_before_container = Utils.findRequiredViewAsType(source, R.id.ll_bhz_before_container, "field 'll_bhz_before_container'", LinearLayout.class);
    target.tv_wait_quote_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_wait_quote_goods_number, "field 'tv_wait_quote_goods_number'", TextView.class);
    target.tv_quote_end_time = Utils.findRequiredViewAsType(source, R.id.tv_quote_end_time, "field 'tv_quote_end_time'", TextView.class);
    target.tv_goods_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_goods_delivery_address, "field 'tv_goods_delivery_address'", TextView.class);
    target.tv_goods_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_goods_delivery_date, "field 'tv_goods_delivery_date'", TextView.class);
    target.ll_bhz_after_container = Utils.findRequiredViewAsType(source, R.id.ll_bhz_after_container, "field 'll_bhz_after_container'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.tv_goods_delivery_address2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_delivery_address2, "field 'tv_goods_delivery_address2'", TextView.class);
    target.tv_goods_delivery_date2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_delivery_date2, "field 'tv_goods_delivery_date2'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.et_total_send_price = Utils.findRequiredViewAsType(source, R.id.et_total_send_price, "field 'et_total_send_price'", EditText.class);
    target.et_total_price = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'et_total_price'", EditText.class);
    // The commit button is found once and used both as a field and as the click target. Keeping it
    // in commitQuoteView lets unbind remove the listener after the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_commit_quote, "field 'tv_commit_quote' and method 'onViewClicked'");
    target.tv_commit_quote = Utils.castView(view, R.id.tv_commit_quote, "field 'tv_commit_quote'", TextView.class);
    commitQuoteView = view;
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InquirySuppOrderDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inquiry_order_number = null;
    target.tv_inquiry_order_status = null;
    target.ll_bhz_before_container = null;
    target.tv_wait_quote_goods_number = null;
    target.tv_quote_end_time = null;
    target.tv_goods_delivery_address = null;
    target.tv_goods_delivery_date = null;
    target.ll_bhz_after_container = null;
    target.gridview = null;
    target.tv_goods_delivery_address2 = null;
    target.tv_goods_delivery_date2 = null;
    target.irc = null;
    target.et_total_send_price = null;
    target.et_total_price = null;
    target.tv_commit_quote = null;

    // Removing the listener drops its references to this binding and to the activity.
    commitQuoteView.setOnClickListener(null);
    commitQuoteView = null;
  }
}
