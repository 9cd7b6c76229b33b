/*
 * Binds InvoiceFragment's toolbar, list, loading tip and add button from the inflated layout, and
 * wires both clickable views to debounced listeners. The constructor fills the fragment's fields.
 * unbind must later clear those fields and detach the listeners, and a second call to unbind
 * throws.
 */
package com.galnenia.app.ui.my.invoice.list;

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

public class InvoiceFragment_ViewBinding implements Unbinder {
  private InvoiceFragment target;

  /**
   * This view and addButtonView are kept so that unbind can detach the click listeners from the
   * same views.
   */
  private View backButtonView;

  private View addButtonView;

  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a layout without one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2' and method 'onViewClicked'");
    target.iv_back_toolbar_fragment2 = Utils.castView(view, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new ToolbarBackClickListener(this, target));
    target.tv_title_toolbar_fragment2 = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment2, "field 'tv_title_toolbar_fragment2'", TextView.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_address, "field 'btn_add_new_address' and method 'onViewClicked'");
    target.btn_add_new_address = Utils.castView(view, R.id.btn_add_new_address, "field 'btn_add_new_address'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new AddButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above instead of reaching the
    // already-nulled views.
    this.target = null;

    target.iv_back_toolbar_fragment2 = null;
    target.tv_title_toolbar_fragment2 = null;
    target.irc = null;
    target.loadedTip = null;
    target.btn_add_new_address = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
