/*
 * Handles clicks in CancelOrderDialog. A reason row stores its index (0–2) in selectedReason and
 * calls selectReason, which updates the checkboxes and reasonText. Cancel dismisses. Confirm hands
 * the current reasonText to the listener.
 */
package com.galnenia.app.custom.popup;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

class CancelOrderClickListener implements View.OnClickListener {
    final CancelOrderDialog dialog;

    CancelOrderClickListener(CancelOrderDialog cancelOrderDialog) {
        this.dialog = cancelOrderDialog;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_noBuy_reason1:
                dialog.selectedReason = 0;
                dialog.selectReason(dialog.selectedReason);
                break;
            case R.id.rl_noBuy_reason2:
                dialog.selectedReason = 1;
                dialog.selectReason(dialog.selectedReason);
                break;
            case R.id.rl_noBuy_reason3:
                dialog.selectedReason = 2;
                dialog.selectReason(dialog.selectedReason);
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_confirm:
                if (dialog.listener != null) {
                    // Confirm does not dismiss, so the popup stays open unless the listener closes
                    // it.
                    dialog.listener.onReasonSelected(dialog.reasonText);
                }
        }
    }
}
