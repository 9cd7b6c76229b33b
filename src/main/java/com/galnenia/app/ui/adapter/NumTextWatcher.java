/*
 * Watches one color row's quantity field. After each edit it copies the number into that row's
 * bean and notifies the adapter's NumChangeListener with the position fixed at bind time.
 */
package com.galnenia.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.bean.GoodsPropBean;

class NumTextWatcher implements TextWatcher {
    final GoodsColorAdapter adapter;
    final GoodsPropBean.DataBean.ColorsBean.ChildsBean bean;
    final int position;

    NumTextWatcher(GoodsColorAdapter goodsColorAdapter, GoodsPropBean.DataBean.ColorsBean.ChildsBean childsBean, int position) {
        this.adapter = goodsColorAdapter;
        this.bean = childsBean;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // An empty field only shows a toast and stores nothing, so the bean keeps its previous
        // number.
        if (text.isEmpty()) {
            JMMIAgent.showToast(Toast.makeText(this.adapter.a, "", Toast.LENGTH_SHORT));
            return;
        }
        // With no listener registered, the typed number is not written to the bean either;
        // changeNum still sets it directly.
        if (this.adapter.listener != null) {
            this.bean.setNum(Integer.valueOf(text));
            this.adapter.listener.onNumChanged(this.bean, this.position);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
