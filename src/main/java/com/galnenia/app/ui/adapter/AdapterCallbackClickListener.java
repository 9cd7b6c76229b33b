/*
 * Click handler that, after reporting the click to the JMMIAgent analytics hook, passes its stored
 * string to the adapter listener's onDelete, and does nothing when no listener is set.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class AdapterCallbackClickListener implements View.OnClickListener {
    final String value;
    final InvoiceAdapter adapter;

    AdapterCallbackClickListener(InvoiceAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.adapter.listener != null) {
            this.adapter.listener.onDelete(this.value);
        }

    }
}
