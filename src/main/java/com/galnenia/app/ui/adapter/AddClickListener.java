/*
 * Click handler for a cart row's increase button, built by CartAdapter.bindControls. It passes the
 * click to JMMIAgent, then asks changeQuantity to add one to the row's quantity field and its
 * item.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;
import android.widget.EditText;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.bean.CartListBean;

class AddClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final EditText text;
    final CartListBean.DataBean bean;

    AddClickListener(CartAdapter adapter, EditText text, CartListBean.DataBean bean) {
        this.adapter = adapter;
        this.text = text;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        // false selects the increment branch of changeQuantity.
        adapter.changeQuantity(false, text, bean);
    }
}
