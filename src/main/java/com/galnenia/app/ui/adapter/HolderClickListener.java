/*
 * Forwards a tap on a ReceiveAddressAdapter row to that adapter's listener as onItemClick, passing
 * the value owner.b returns for the stored holder. The click goes to JMMIAgent first, and when no
 * listener is set nothing more happens.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class HolderClickListener implements View.OnClickListener {
    final com.aspsine.irecyclerview.d.b_2 holder;
    final ReceiveAddressAdapter owner;

    HolderClickListener(ReceiveAddressAdapter receiveAddressAdapter, com.aspsine.irecyclerview.d.b_2 holder) {
        this.owner = receiveAddressAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(this.owner.b(this.holder));
        }
    }
}
