/*
 * On a checkbox click, toggles a cart item's checked flag, pushes the new state to the CheckBox
 * and reports it to the adapter's listener, if one is set, with the row position captured at bind
 * time.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.bean.CartListBean;

class CheckClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final CartListBean.DataBean bean;
    final CheckBox checkBox;
    final int position;

    CheckClickListener(CartAdapter adapter, CartListBean.DataBean bean, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        // The new state is derived from the item's flag, not the CheckBox. A stored true becomes
        // false whatever the box showed.
        boolean checked = !bean.isChecked();
        bean.setChecked(checked);
        checkBox.setChecked(checked);
        if (adapter.listener != null) {
            adapter.listener.onCheckedChanged(bean, position);
        }
    }
}
