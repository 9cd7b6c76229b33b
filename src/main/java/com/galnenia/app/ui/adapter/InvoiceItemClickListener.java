/*
 * Reports a tap on an invoice row to the adapter's OnInvoiceActionListener as onItemClick, passing
 * adapter.b for the held row holder. The listener field is read at tap time, so a listener set
 * after binding still gets the call.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class InvoiceItemClickListener implements View.OnClickListener {
    final InvoiceAdapter adapter;
    final com.aspsine.irecyclerview.d.b_2 holder;

    InvoiceItemClickListener(InvoiceAdapter invoiceAdapter, com.aspsine.irecyclerview.d.b_2 holder) {
        this.adapter = invoiceAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.adapter.listener != null) {
            InvoiceAdapter.OnInvoiceActionListener actionListener = this.adapter.listener;
            InvoiceAdapter invoiceAdapter = this.adapter;
            actionListener.onItemClick(invoiceAdapter.b(this.holder));
        }
    }
}
