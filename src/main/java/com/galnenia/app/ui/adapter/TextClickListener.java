/*
 * Passes the stored text to the ReceiveAddressAdapter listener's onDelete when the view is tapped,
 * after the click reaches JMMIAgent; with no listener set nothing more happens.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class TextClickListener implements View.OnClickListener {
    final ReceiveAddressAdapter owner;
    final String text;

    TextClickListener(ReceiveAddressAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.owner.listener != null) {
            this.owner.listener.onDelete(this.text);
        }
    }
}
