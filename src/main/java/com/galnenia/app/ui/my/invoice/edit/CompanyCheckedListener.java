/*
 * Maps the company checkbox to invoiceType, 2 when checked and 1 when cleared, after passing the
 * event to JMMIAgent. It then has the fragment redraw both checkboxes and the visible fields for
 * that type.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.widget.CompoundButton;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class CompanyCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final InvoiceEditFragment fragment;

  CompanyCheckedListener(InvoiceEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    JMMIAgent.onCheckedChanged(this, buttonView, isChecked);
    if (isChecked) {
      fragment.invoiceType = 2;
    } else {
      fragment.invoiceType = 1;
    }
    fragment.selectInvoiceType(fragment.invoiceType);
  }
}
