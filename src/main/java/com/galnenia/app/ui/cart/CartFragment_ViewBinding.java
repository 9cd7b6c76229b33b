/*
 * Connects CartFragment to its layout. The constructor looks up eleven views by id in the inflated
 * source and stores them in the fragment's fields, and five of them get click listeners that all
 * forward to onViewClicked. Each clicked view is also kept in a field of its own so that unbind
 * can detach its listener. unbind clears every fragment field it set and every listener, and it
 * may run only once per binding.
 */
package com.galnenia.app.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.utils.loading.LoadingTip;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CartFragment target;

  /**
   * Held only so that unbind can remove the click listener again; the same holds for the four
   * fields below.
   */
  private View rightToolbarView;
  private View checkAllView;
  private View selectAllView;
  private View deleteView;
  private View addPriceView;

  /**
   * Each lookup is required, so a missing id fails with the quoted field description rather than
   * leaving a null field. It runs on the UI thread because it touches views.
   */
  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    target.tv_title_toolbar_fragment2 = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment2, "field 'tv_title_toolbar_fragment2'", TextView.class);
    View view;
    // The view is looked up first and cast afterwards, so the same View instance can be stored
    // typed in the fragment and also kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_right_toolbar_fragment2, "field 'tv_right_toolbar_fragment2' and method 'onViewClicked'");
    target.tv_right_toolbar_fragment2 = Utils.castView(view, R.id.tv_right_toolbar_fragment2, "field 'tv_right_toolbar_fragment2'", TextView.class);
    rightToolbarView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    target.loadedTip = Utils.findRequiredViewAsType(source, R.id.loadedTip, "field 'loadedTip'", LoadingTip.class);
    target.ll_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'll_bottom_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkbox_all' and method 'onViewClicked'");
    target.checkbox_all = Utils.castView(view, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onViewClicked'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onViewClicked'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_price_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_price_bottom_container, "field 'll_price_bottom_container'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_price, "field 'tv_add_price' and method 'onViewClicked'");
    target.tv_add_price = Utils.castView(view, R.id.tv_add_price, "field 'tv_add_price'", TextView.class);
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_toolbar_fragment2 = null;
    target.tv_right_toolbar_fragment2 = null;
    target.irc = null;
    target.loadedTip = null;
    target.ll_bottom_container = null;
    target.checkbox_all = null;
    target.tv_select_all = null;
    target.ll_delete = null;
    target.ll_price_bottom_container = null;
    target.tv_price = null;
    target.tv_add_price = null;

    // Detaching the listeners lets the old views drop their reference back to the fragment through
    // the anonymous listeners.
    rightToolbarView.setOnClickListener(null);
    rightToolbarView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    addPriceView.setOnClickListener(null);
    addPriceView = null;
  }
}
