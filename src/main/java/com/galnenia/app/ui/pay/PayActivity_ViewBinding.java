/*
 * Binds the pay screen's views to the PayActivity fields and attaches click listeners to the three
 * clickable views, keeping those views so unbind can detach them. Construct it only after the
 * layout containing these ids exists. unbind clears every field and listener and may be called
 * only once.
 */
package com.galnenia.app.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View viewEmptyTopContainer;

  private View viewChooseType;

  private View viewSure;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field in the error.
    view = Utils.findRequiredView(source, R.id.ll_empty_top_container, "field 'll_empty_top_container' and method 'onViewClicked'");
    target.ll_empty_top_container = Utils.castView(view, R.id.ll_empty_top_container, "field 'll_empty_top_container'", LinearLayout.class);
    viewEmptyTopContainer = view;
    view.setOnClickListener(new PayEmptyTopClickListener(this,target));
    // ll_container_pay and tv_price only need a typed lookup, because no listener is attached to
    // them.
    target.ll_container_pay = Utils.findRequiredViewAsType(source, R.id.ll_container_pay, "field 'll_container_pay'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tv_choose_type' and method 'onViewClicked'");
    target.tv_choose_type = Utils.castView(view, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
    viewChooseType = view;
    view.setOnClickListener(new PayChooseTypeClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new PaySureClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above catch any later call.
    this.target = null;

    target.ll_empty_top_container = null;
    target.ll_container_pay = null;
    target.tv_price = null;
    target.tv_choose_type = null;
    target.tv_sure = null;

    // Listeners are removed through the saved view references, so the views stop holding listener
    // objects that were given the activity.
    viewEmptyTopContainer.setOnClickListener(null);
    viewEmptyTopContainer = null;
    viewChooseType.setOnClickListener(null);
    viewChooseType = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
