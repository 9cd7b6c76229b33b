/*
 * Click handler for one child-condition row. It asks MainActivity to show its wire chooser for the
 * adapter's selectedIndex at click time and this row's bind-time position. The adapter's context
 * must be a MainActivity, or the cast throws ClassCastException.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.ui.MainActivity;

class ChildConditionClickListener implements View.OnClickListener {
    final SearchConditionChildAdapter adapter;
    final int position;

    ChildConditionClickListener(SearchConditionChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        ((MainActivity) adapter.context).showWireChooser(adapter.selectedIndex, this.position);
    }
}
