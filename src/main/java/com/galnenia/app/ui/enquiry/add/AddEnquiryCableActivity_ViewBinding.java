/*
 * Binds AddEnquiryCableActivity's views by id into its fields and routes commit-button clicks,
 * through ButterKnife's debouncing listener, to onViewClicked. The constructor does every lookup
 * at once and fails on a missing view. unbind reverses it by nulling the fields and removing the
 * click listener, and may run only once.
 */
package com.galnenia.app.ui.enquiry.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.app.R;
import com.galnenia.app.custom.NoScrollGridView;

public class AddEnquiryCableActivity_ViewBinding implements Unbinder {
  private AddEnquiryCableActivity target;

  private View clickView;

  @UiThread
  public AddEnquiryCableActivity_ViewBinding(AddEnquiryCableActivity target, View source) {
    this.target = target;

    target.et_cable_content = Utils.findRequiredViewAsType(source, R.id.et_cable_content, "field 'et_cable_content'", EditText.class);
    target.tv_cable_address = Utils.findRequiredViewAsType(source, R.id.tv_cable_address, "field 'tv_cable_address'", TextView.class);
    target.tv_cable_date = Utils.findRequiredViewAsType(source, R.id.tv_cable_date, "field 'tv_cable_date'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // The commit button is fetched as a plain View so it can be cast into its field and also kept
    // as the click target.
    View view = Utils.findRequiredView(source, R.id.btn_commit_cable_enquiry, "field 'btn_commit_cable_enquiry' and method 'onViewClicked'");
    target.btn_commit_cable_enquiry = Utils.castView(view, R.id.btn_commit_cable_enquiry, "field 'btn_commit_cable_enquiry'", Button.class);
    // Kept so unbind can detach the listener.
    clickView = view;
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
    AddEnquiryCableActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cable_content = null;
    target.tv_cable_address = null;
    target.tv_cable_date = null;
    target.gridview = null;
    target.btn_commit_cable_enquiry = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
