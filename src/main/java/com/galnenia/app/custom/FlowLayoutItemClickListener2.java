package com.galnenia.app.custom;

import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class FlowLayoutItemClickListener2 implements View.OnClickListener {
    final FlowLayout layout;
    final int position;
    final TextView textView;

    FlowLayoutItemClickListener2(FlowLayout flowLayout, int i, TextView textView2) {
        this.layout = flowLayout;
        this.position = i;
        this.textView = textView2;
    }

    /**
     * The click is recorded through JMMIAgent first. The position is fixed at construction, so
     * re-created items need new listeners. With no listener set, nothing else happens.
     */
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.layout.listener != null) {
            this.layout.listener.onTagClick(this.position, this.textView);
        }
    }
}
