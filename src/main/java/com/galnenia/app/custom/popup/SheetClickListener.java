/*
 * Handles WireChoosePopup clicks. Cancel calls resetChecks; confirm passes dataBean.getChilds() to
 * the listener, if one is set. Both then dismiss the popup.
 */
package com.galnenia.app.custom.popup;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

class SheetClickListener implements View.OnClickListener {
    final WireChoosePopup dialog;

    SheetClickListener(WireChoosePopup wireChoosePopup) {
        this.dialog = wireChoosePopup;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.resetChecks();
                break;
            case R.id.tv_confirm:
                if (dialog.listener != null) {
                    dialog.listener.onSelected(dialog.dataBean.getChilds());
                }
                break;
            default:
                // Returning here skips the dismiss below, so clicks on other ids leave the popup
                // open.
                return;
        }
        dialog.dismiss();
    }
}
