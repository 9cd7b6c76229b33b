/*
 * Watches a cart row's quantity field. When the text settles, it copies the parsed number into the
 * row's item and reports it through CartActionListener.onQuantityChanged with the position
 * captured at bind time. CartAdapter keeps one such watcher per field and swaps it on rebind.
 */
package com.galnenia.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.bean.CartListBean;

class QuantityTextWatcher implements TextWatcher {
    final CartAdapter adapter;
    final CartListBean.DataBean bean;
    final int position;

    QuantityTextWatcher(CartAdapter adapter, CartListBean.DataBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        if (value.isEmpty()) {
            JMMIAgent.showToast(Toast.makeText(adapter.a, "", Toast.LENGTH_SHORT));
        } else if (adapter.listener != null) {
            bean.setItemnum(Integer.valueOf(value));
            adapter.listener.onQuantityChanged(bean, position);
        }
    }
}
