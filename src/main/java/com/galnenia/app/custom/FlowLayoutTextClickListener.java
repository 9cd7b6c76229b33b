/*
 * Click handler that passes a tag's text, not its position, to the FlowLayout listener's
 * onTagText, after first recording the click through JMMIAgent.
 */
package com.galnenia.app.custom;

import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class FlowLayoutTextClickListener implements View.OnClickListener {
    final FlowLayout layout;
    final TextView textView;

    FlowLayoutTextClickListener(FlowLayout flowLayout, TextView textView2) {
        this.layout = flowLayout;
        this.textView = textView2;
    }

    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        if (this.layout.listener != null) {
            // The text is read at click time, so the listener receives whatever the TextView shows
            // when it is tapped, not its text when the handler was attached.
            this.layout.listener.onTagText(this.textView.getText().toString());
        }
    }
}
