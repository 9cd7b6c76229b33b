/*
 * Connects InvoiceEditFragment to its inflated layout. The constructor looks up each view by id
 * and writes it into the fragment's package-visible fields. The back icon, both tabs, the default
 * switch and the save button also get debounced listeners, all of which call onViewClicked. unbind
 * reverses this by nulling every field and detaching those listeners. The binding keeps the target
 * and the five clickable views so unbind can reach them.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class InvoiceEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private InvoiceEditFragment target;

  /**
   * Stored only so unbind can detach this view's click listener.
   */
  private View backView;

  private View zyTabView;

  private View normalTabView;

  private View switchView;

  private View saveView;

  /**
   * Must run on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public InvoiceEditFragment_ViewBinding(final InvoiceEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, if the id is absent under source;
    // castView throws if the view has the wrong class. So every id here must exist in the layout
    // with the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2' and method 'onViewClicked'");
    target.iv_back_toolbar_fragment2 = Utils.castView(view, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2'", ImageView.class);
    backView = view;
    // Each listener class extends DebouncingOnClickListener, whose shared flag drops clicks on any
    // view until its posted re-enable runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new BackClickListener(this, target));
    target.tv_title_toolbar_fragment2 = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment2, "field 'tv_title_toolbar_fragment2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_zy, "field 'tv_invoice_zy' and method 'onViewClicked'");
    target.tv_invoice_zy = Utils.castView(view, R.id.tv_invoice_zy, "field 'tv_invoice_zy'", TextView.class);
    zyTabView = view;
    view.setOnClickListener(new ZyTabClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_invoice_normal, "field 'tv_invoice_normal' and method 'onViewClicked'");
    target.tv_invoice_normal = Utils.castView(view, R.id.tv_invoice_normal, "field 'tv_invoice_normal'", TextView.class);
    normalTabView = view;
    view.setOnClickListener(new NormalTabClickListener(this, target));
    // Plain fields use findRequiredViewAsType, which looks up and casts in one step and attaches
    // no listener.
    target.ll_cb = Utils.findRequiredViewAsType(source, R.id.ll_cb, "field 'll_cb'", LinearLayout.class);
    // The checkbox listeners are not set here; InvoiceEditFragment.bindListeners attaches them.
    target.cb_invoice_company = Utils.findRequiredViewAsType(source, R.id.cb_invoice_company, "field 'cb_invoice_company'", CheckBox.class);
    target.cb_invoice_personal = Utils.findRequiredViewAsType(source, R.id.cb_invoice_personal, "field 'cb_invoice_personal'", CheckBox.class);
    target.ll_taxPay = Utils.findRequiredViewAsType(source, R.id.ll_taxPay, "field 'll_taxPay'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_register_address = Utils.findRequiredViewAsType(source, R.id.ll_register_address, "field 'll_register_address'", LinearLayout.class);
    target.ll_register_tel = Utils.findRequiredViewAsType(source, R.id.ll_register_tel, "field 'll_register_tel'", LinearLayout.class);
    target.ll_register_bank = Utils.findRequiredViewAsType(source, R.id.ll_register_bank, "field 'll_register_bank'", LinearLayout.class);
    target.ll_bank_account = Utils.findRequiredViewAsType(source, R.id.ll_bank_account, "field 'll_bank_account'", LinearLayout.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.et_taxPay = Utils.findRequiredViewAsType(source, R.id.et_taxPay, "field 'et_taxPay'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_register_tel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'et_register_tel'", EditText.class);
    target.et_register_bank = Utils.findRequiredViewAsType(source, R.id.et_register_bank, "field 'et_register_bank'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default_switch, "field 'iv_default_switch' and method 'onViewClicked'");
    target.iv_default_switch = Utils.castView(view, R.id.iv_default_switch, "field 'iv_default_switch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DefaultSwitchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_save_invoice, "field 'btn_save_invoice' and method 'onViewClicked'");
    target.btn_save_invoice = Utils.castView(view, R.id.btn_save_invoice, "field 'btn_save_invoice'", Button.class);
    saveView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  /**
   * A subclass overriding unbind must call this one. target is nulled first, so a second call
   * throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    InvoiceEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that dereferences any of these view fields throws
    // NullPointerException.
    target.iv_back_toolbar_fragment2 = null;
    target.tv_title_toolbar_fragment2 = null;
    target.tv_invoice_zy = null;
    target.tv_invoice_normal = null;
    target.ll_cb = null;
    target.cb_invoice_company = null;
    target.cb_invoice_personal = null;
    target.ll_taxPay = null;
    target.ll_title = null;
    target.ll_register_address = null;
    target.ll_register_tel = null;
    target.ll_register_bank = null;
    target.ll_bank_account = null;
    target.ll_details = null;
    target.ll_price = null;
    target.et_taxPay = null;
    target.et_title = null;
    target.et_address = null;
    target.et_register_tel = null;
    target.et_register_bank = null;
    target.et_bank_account = null;
    target.et_detail = null;
    target.et_price = null;
    target.iv_default_switch = null;
    target.btn_save_invoice = null;

    // Listeners are removed before the references are dropped, so these views stop holding objects
    // that point back to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    zyTabView.setOnClickListener(null);
    zyTabView = null;
    normalTabView.setOnClickListener(null);
    normalTabView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
