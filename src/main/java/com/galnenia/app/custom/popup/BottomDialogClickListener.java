/*
 * Routes BottomChooseDialog clicks. Either option passes its currently displayed label to the
 * listener, if one is set, then dismisses. Cancel only dismisses, and other view ids are ignored.
 * Because the label text is what gets passed, the value depends on the dialog's type and the
 * current locale's strings.
 */
package com.galnenia.app.custom.popup;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

class BottomDialogClickListener implements View.OnClickListener {
    final BottomChooseDialog dialog;

    BottomDialogClickListener(BottomChooseDialog bottomChooseDialog) {
        this.dialog = bottomChooseDialog;
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv1_user_setting:
                if (dialog.listener != null) {
                    dialog.listener.onFirstSelected(dialog.option1View.getText().toString());
                }
                dialog.dismiss();
                break;
            case R.id.tv2_user_setting:
                if (dialog.listener != null) {
                    dialog.listener.onSecondSelected(dialog.option2View.getText().toString());
                }
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
}
