/*
 * Click handler for a color row's minus button: it records the click with JMMIAgent, then has
 * GoodsColorAdapter.changeNum lower the quantity by one, stopping at zero.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;
import android.widget.EditText;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.bean.GoodsPropBean;

class NumReduceClickListener implements View.OnClickListener {
    final GoodsColorAdapter adapter;
    final EditText editText;
    final GoodsPropBean.DataBean.ColorsBean.ChildsBean bean;

    NumReduceClickListener(GoodsColorAdapter goodsColorAdapter, EditText editText, GoodsPropBean.DataBean.ColorsBean.ChildsBean childsBean) {
        this.adapter = goodsColorAdapter;
        this.editText = editText;
        this.bean = childsBean;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // true selects the decrement branch, so a field showing 0 stays 0.
        this.adapter.changeNum(true, this.editText, this.bean);
    }
}
