/*
 * Click handler on a cart quantity field that makes the field focusable, including in touch mode,
 * so a tap lets the user edit it.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;
import android.widget.EditText;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class QuantityFocusListener implements View.OnClickListener {
    final CartAdapter adapter;
    final EditText text;

    QuantityFocusListener(CartAdapter adapter, EditText text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
    }
}
