/*
 * Clickable link span placed in SecurityDialog's text. A tap sets the TextView's highlight color
 * to transparent, so the link shows no selection background. It then opens SecurityActivity
 * through ActivityLauncher with the dialog's context. The view is cast to TextView, so the span
 * only works when attached to a TextView.
 */
package com.galnenia.app.custom.dialog;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.my.SecurityActivity;

class PrivacyPolicySpan extends ClickableSpan {
    final SecurityDialog dialog;
    PrivacyPolicySpan (SecurityDialog securityDialog) {
        this.dialog = securityDialog;
    }

    @Override
    public void onClick(@NonNull View v) {
        JMMIAgent.onClick(this, v);
        TextView secView = (TextView) v;
        secView.setHighlightColor(dialog.context.getResources().getColor(R.color.transparent));
        ActivityLauncher.startActivity(dialog.context,
                SecurityActivity.class, null, false, -1);
    }
}
