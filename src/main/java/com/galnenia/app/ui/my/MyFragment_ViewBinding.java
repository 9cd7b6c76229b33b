/*
 * Binds MyFragment's views from a view tree, wires their clicks, and later undoes both. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It keeps
 * each clickable view in a private field and gives it a listener that holds this binding and the
 * fragment. unbind clears the fragment's fields, then removes those listeners and drops the
 * private references. unbind must come after construction and may run only once per instance.
 */
package com.galnenia.app.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

/**
 * Implements Unbinder, so whoever holds this object can release every view reference and click
 * listener it set through the single unbind method.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MyFragment target;

  /**
   * Each private View field keeps one clickable view so unbind can still remove its listener after
   * the fragment's own field has been cleared. The dot-number text views have no such field
   * because they get no listener.
   */
  private View nameView;

  private View wireMoreView;

  private View dfkWireOrderView;

  private View bhzWireOrderView;

  private View dshWireOrderView;

  private View ydhWireOrderView;

  private View cableMoreView;

  private View dclOrderView;

  private View dbjOrderView;

  private View ybjOrderView;

  private View dfkCableOrderView;

  private View bhzCableOrderView;

  private View dshCableOrderView;

  private View ydhCableOrderView;

  private View receiveAddressView;

  private View invoiceView;

  private View shareView;

  private View aboutView;

  private View publicView;

  private View payAccountView;

  private View updateVersionView;

  private View settingView;

  /**
   * The annotation requires the UI thread; source is the view tree searched for every id below.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the fragment field, saved in its
    // private field, then given its listener.
    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source, so a layout missing any of these ids fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_name_my, "field 'tvName' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView; the same object becomes both the
    // fragment field and nameView.
    target.tvName = Utils.castView(view, R.id.tv_name_my, "field 'tvName'", TextView.class);
    nameView = view;
    // Each listener receives this binding and the fragment; what a click does is decided inside
    // that listener class.
    view.setOnClickListener(new MyFragmentNameClickListener(this, target));
    // The "more" links are TextViews, while the order rows that follow are LinearLayouts, so each
    // cast must match the layout's actual type.
    view = Utils.findRequiredView(source, R.id.tv_wire_more, "field 'tv_wire_more' and method 'onViewClicked'");
    target.tv_wire_more = Utils.castView(view, R.id.tv_wire_more, "field 'tv_wire_more'", TextView.class);
    wireMoreView = view;
    view.setOnClickListener(new MyFragmentWireMoreClickListener(this, target));
    // Each wire order row is followed by the dot-number text view for that row.
    view = Utils.findRequiredView(source, R.id.ll_dfk_wire_order, "field 'll_dfk_wire_order' and method 'onViewClicked'");
    target.ll_dfk_wire_order = Utils.castView(view, R.id.ll_dfk_wire_order, "field 'll_dfk_wire_order'", LinearLayout.class);
    dfkWireOrderView = view;
    view.setOnClickListener(new MyFragmentDfkWireOrderClickListener(this, target));
    // A dot-number text view is found and cast in one call; it gets no listener and no private
    // field.
    target.tv_dfk_wire_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_dfk_wire_dot_number, "field 'tv_dfk_wire_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bhz_wire_order, "field 'll_bhz_wire_order' and method 'onViewClicked'");
    target.ll_bhz_wire_order = Utils.castView(view, R.id.ll_bhz_wire_order, "field 'll_bhz_wire_order'", LinearLayout.class);
    bhzWireOrderView = view;
    view.setOnClickListener(new MyFragmentBhzWireOrderClickListener(this, target));
    target.tv_bhz_wire_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_bhz_wire_dot_number, "field 'tv_bhz_wire_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dsh_wire_order, "field 'll_dsh_wire_order' and method 'onViewClicked'");
    target.ll_dsh_wire_order = Utils.castView(view, R.id.ll_dsh_wire_order, "field 'll_dsh_wire_order'", LinearLayout.class);
    dshWireOrderView = view;
    view.setOnClickListener(new MyFragmentDshWireOrderClickListener(this, target));
    target.tv_dsh_wire_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_dsh_wire_dot_number, "field 'tv_dsh_wire_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ydh_wire_order, "field 'll_ydh_wire_order' and method 'onViewClicked'");
    target.ll_ydh_wire_order = Utils.castView(view, R.id.ll_ydh_wire_order, "field 'll_ydh_wire_order'", LinearLayout.class);
    ydhWireOrderView = view;
    view.setOnClickListener(new MyFragmentYdhWireOrderClickListener(this, target));
    target.tv_ydh_wire_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_ydh_wire_dot_number, "field 'tv_ydh_wire_dot_number'", TextView.class);
    // The cable group repeats the same pattern: a more link, then order rows each paired with its
    // dot-number text view.
    view = Utils.findRequiredView(source, R.id.tv_cable_more, "field 'tv_cable_more' and method 'onViewClicked'");
    target.tv_cable_more = Utils.castView(view, R.id.tv_cable_more, "field 'tv_cable_more'", TextView.class);
    cableMoreView = view;
    view.setOnClickListener(new MyFragmentCableMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_dcl_order, "field 'll_dcl_order' and method 'onViewClicked'");
    target.ll_dcl_order = Utils.castView(view, R.id.ll_dcl_order, "field 'll_dcl_order'", LinearLayout.class);
    dclOrderView = view;
    view.setOnClickListener(new MyFragmentDclOrderClickListener(this, target));
    target.tv_dcl_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_dcl_cable_dot_number, "field 'tv_dcl_cable_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dbj_order, "field 'll_dbj_order' and method 'onViewClicked'");
    target.ll_dbj_order = Utils.castView(view, R.id.ll_dbj_order, "field 'll_dbj_order'", LinearLayout.class);
    dbjOrderView = view;
    view.setOnClickListener(new MyFragmentDbjOrderClickListener(this, target));
    target.tv_dbj_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_dbj_cable_dot_number, "field 'tv_dbj_cable_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ybj_order, "field 'll_ybj_order' and method 'onViewClicked'");
    target.ll_ybj_order = Utils.castView(view, R.id.ll_ybj_order, "field 'll_ybj_order'", LinearLayout.class);
    ybjOrderView = view;
    view.setOnClickListener(new MyFragmentYbjOrderClickListener(this, target));
    target.tv_ybj_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_ybj_cable_dot_number, "field 'tv_ybj_cable_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dfk_cable_order, "field 'll_dfk_cable_order' and method 'onViewClicked'");
    target.ll_dfk_cable_order = Utils.castView(view, R.id.ll_dfk_cable_order, "field 'll_dfk_cable_order'", LinearLayout.class);
    dfkCableOrderView = view;
    view.setOnClickListener(new MyFragmentDfkCableOrderClickListener(this, target));
    target.tv_dfk_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_dfk_cable_dot_number, "field 'tv_dfk_cable_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bhz_cable_order, "field 'll_bhz_cable_order' and method 'onViewClicked'");
    target.ll_bhz_cable_order = Utils.castView(view, R.id.ll_bhz_cable_order, "field 'll_bhz_cable_order'", LinearLayout.class);
    bhzCableOrderView = view;
    view.setOnClickListener(new MyFragmentBhzCableOrderClickListener(this, target));
    target.tv_bhz_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_bhz_cable_dot_number, "field 'tv_bhz_cable_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dsh_cable_order, "field 'll_dsh_cable_order' and method 'onViewClicked'");
    target.ll_dsh_cable_order = Utils.castView(view, R.id.ll_dsh_cable_order, "field 'll_dsh_cable_order'", LinearLayout.class);
    dshCableOrderView = view;
    view.setOnClickListener(new MyFragmentDshCableOrderClickListener(this, target));
    target.tv_dsh_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_dsh_cable_dot_number, "field 'tv_dsh_cable_dot_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ydh_cable_order, "field 'll_ydh_cable_order' and method 'onViewClicked'");
    target.ll_ydh_cable_order = Utils.castView(view, R.id.ll_ydh_cable_order, "field 'll_ydh_cable_order'", LinearLayout.class);
    ydhCableOrderView = view;
    view.setOnClickListener(new MyFragmentYdhCableOrderClickListener(this, target));
    target.tv_ydh_cable_dot_number = Utils.findRequiredViewAsType(source, R.id.tv_ydh_cable_dot_number, "field 'tv_ydh_cable_dot_number'", TextView.class);
    // The remaining rows are clickable LinearLayouts with no companion text view, except the
    // update-version row, which is followed by its version-code text view.
    view = Utils.findRequiredView(source, R.id.ll_receive_address, "field 'll_receive_address' and method 'onViewClicked'");
    target.ll_receive_address = Utils.castView(view, R.id.ll_receive_address, "field 'll_receive_address'", LinearLayout.class);
    receiveAddressView = view;
    view.setOnClickListener(new MyFragmentReceiveAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'll_invoice' and method 'onViewClicked'");
    target.ll_invoice = Utils.castView(view, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
    invoiceView = view;
    view.setOnClickListener(new MyFragmentInvoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new MyFragmentShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onViewClicked'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new MyFragmentAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_public, "field 'll_public' and method 'onViewClicked'");
    target.ll_public = Utils.castView(view, R.id.ll_public, "field 'll_public'", LinearLayout.class);
    publicView = view;
    view.setOnClickListener(new MyFragmentPublicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_pay_account, "field 'll_pay_account' and method 'onViewClicked'");
    target.ll_pay_account = Utils.castView(view, R.id.ll_pay_account, "field 'll_pay_account'", LinearLayout.class);
    payAccountView = view;
    view.setOnClickListener(new MyFragmentPayAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_update_version, "field 'll_update_version' and method 'onViewClicked'");
    target.ll_update_version = Utils.castView(view, R.id.ll_update_version, "field 'll_update_version'", LinearLayout.class);
    updateVersionView = view;
    view.setOnClickListener(new MyFragmentUpdateVersionClickListener(this, target));
    // Bound only as a field; no listener is set on it here.
    target.tv_update_version_code = Utils.findRequiredViewAsType(source, R.id.tv_update_version_code, "field 'tv_update_version_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    settingView = view;
    // Last listener. If any earlier lookup had thrown, the constructor would have stopped with the
    // views before it already wired.
    view.setOnClickListener(new MyFragmentSettingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above also trips on a repeat call even if a
    // later step here throws.
    this.target = null;

    // Nulls every view field the constructor set on the fragment, including the dot-number and
    // version-code text views, so the fragment stops referencing the view tree.
    target.tvName = null;
    target.tv_wire_more = null;
    target.ll_dfk_wire_order = null;
    target.tv_dfk_wire_dot_number = null;
    target.ll_bhz_wire_order = null;
    target.tv_bhz_wire_dot_number = null;
    target.ll_dsh_wire_order = null;
    target.tv_dsh_wire_dot_number = null;
    target.ll_ydh_wire_order = null;
    target.tv_ydh_wire_dot_number = null;
    target.tv_cable_more = null;
    target.ll_dcl_order = null;
    target.tv_dcl_cable_dot_number = null;
    target.ll_dbj_order = null;
    target.tv_dbj_cable_dot_number = null;
    target.ll_ybj_order = null;
    target.tv_ybj_cable_dot_number = null;
    target.ll_dfk_cable_order = null;
    target.tv_dfk_cable_dot_number = null;
    target.ll_bhz_cable_order = null;
    target.tv_bhz_cable_dot_number = null;
    target.ll_dsh_cable_order = null;
    target.tv_dsh_cable_dot_number = null;
    target.ll_ydh_cable_order = null;
    target.tv_ydh_cable_dot_number = null;
    target.ll_receive_address = null;
    target.ll_invoice = null;
    target.ll_share = null;
    target.ll_about = null;
    target.ll_public = null;
    target.ll_pay_account = null;
    target.ll_update_version = null;
    target.tv_update_version_code = null;
    target.ll_setting = null;

    // The private fields still hold the views, because only the fragment's fields were cleared
    // above. Removing each listener drops the view's path to this binding and the fragment, and
    // then the field itself is cleared.
    nameView.setOnClickListener(null);
    nameView = null;
    wireMoreView.setOnClickListener(null);
    wireMoreView = null;
    dfkWireOrderView.setOnClickListener(null);
    dfkWireOrderView = null;
    bhzWireOrderView.setOnClickListener(null);
    bhzWireOrderView = null;
    dshWireOrderView.setOnClickListener(null);
    dshWireOrderView = null;
    ydhWireOrderView.setOnClickListener(null);
    ydhWireOrderView = null;
    cableMoreView.setOnClickListener(null);
    cableMoreView = null;
    dclOrderView.setOnClickListener(null);
    dclOrderView = null;
    dbjOrderView.setOnClickListener(null);
    dbjOrderView = null;
    ybjOrderView.setOnClickListener(null);
    ybjOrderView = null;
    dfkCableOrderView.setOnClickListener(null);
    dfkCableOrderView = null;
    bhzCableOrderView.setOnClickListener(null);
    bhzCableOrderView = null;
    dshCableOrderView.setOnClickListener(null);
    dshCableOrderView = null;
    ydhCableOrderView.setOnClickListener(null);
    ydhCableOrderView = null;
    receiveAddressView.setOnClickListener(null);
    receiveAddressView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    publicView.setOnClickListener(null);
    publicView = null;
    payAccountView.setOnClickListener(null);
    payAccountView = null;
    updateVersionView.setOnClickListener(null);
    updateVersionView = null;
    // After this pair the binding holds no views and no fragment.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
