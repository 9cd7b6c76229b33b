package com.galnenia.app.custom;

import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class FlowLayoutItemClickListener implements View.OnClickListener {
    final FlowLayout layout;
    final int position;
    final TextView textView;

    FlowLayoutItemClickListener(FlowLayout flowLayout, int i, TextView textView2) {
        this.layout = flowLayout;
        this.position = i;
        this.textView = textView2;
    }

    /**
     * The click is recorded through JMMIAgent first. The position was fixed when this listener was
     * created. With no listener set, the click is ignored.
     */
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.layout.listener != null) {
            this.layout.listener.onTagClick(this.position, this.textView);
        }
    }
}
