/*
 * Maps the personal checkbox to invoiceType, 1 when checked and 2 when cleared, mirroring
 * CompanyCheckedListener. It passes the event to JMMIAgent first and then redraws the form for
 * that type.
 */
package com.galnenia.app.ui.my.invoice.edit;

import android.widget.CompoundButton;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class PersonalCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final InvoiceEditFragment fragment;

  PersonalCheckedListener(InvoiceEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    JMMIAgent.onCheckedChanged(this, buttonView, isChecked);
    if (isChecked) {
      fragment.invoiceType = 1;
    } else {
      fragment.invoiceType = 2;
    }
    fragment.selectInvoiceType(fragment.invoiceType);
  }
}
