/*
 * Clickable part of the agreement text on the register screen. A tap records an analytics click,
 * clears the tap highlight and opens SecurityActivity.
 */
package com.galnenia.app.ui.login.register;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.ui.my.SecurityActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class ServiceAgreementSpan extends ClickableSpan {
    final RegisterActivity activity;

    ServiceAgreementSpan(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Reports the click to the analytics agent before handling it.
        JMMIAgent.onClick(this, widget);
        ((TextView) widget).setHighlightColor(activity.getResources().getColor(R.color.transparent));
        // Opens SecurityActivity with no extras.
        ActivityLauncher.startActivity(activity, SecurityActivity.class, null, false, -1);
    }
}
