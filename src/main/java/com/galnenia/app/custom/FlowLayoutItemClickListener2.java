/*
 * Click handler for one tag in a FlowLayout. It records the click through JMMIAgent, then hands
 * the stored position and TextView to the layout's onTagClick callback when a listener is present.
 */
package com.galnenia.app.custom;

import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class FlowLayoutItemClickListener2 implements View.OnClickListener {
    final FlowLayout layout;
    final int position;
    final TextView textView;

    /**
     * Both values are stored once here and reused unchanged for every later click on the tag.
     */
    FlowLayoutItemClickListener2(FlowLayout layout, int position, TextView textView) {
        this.layout = layout;
        this.position = position;
        this.textView = textView;
    }

    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // With no listener set, the click is still recorded but nothing else happens.
        if (this.layout.listener != null) {
            this.layout.listener.onTagClick(this.position, this.textView);
        }
    }
}
