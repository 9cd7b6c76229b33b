/*
 * Dismisses BottomChooseDialog when a touch lifts above the title view. The event's y, relative to
 * the content view, is compared with the title's top within its parent. For example, with the
 * title top at 40 px, lifting at y 20 dismisses. Returning true makes the content view consume
 * every touch.
 */
package com.galnenia.app.custom.popup;

import android.view.MotionEvent;
import android.view.View;

import com.galnenia.app.R;

class BottomDialogTouchListener implements View.OnTouchListener {
    final BottomChooseDialog dialog;

    BottomDialogTouchListener(BottomChooseDialog bottomChooseDialog) {
        this.dialog = bottomChooseDialog;
    }

    public boolean onTouch(View v, MotionEvent event) {
        //如果点击位置在dialog布局以外则关闭dialog
        int viewTop = dialog.contentView.findViewById(R.id.tv_choose_style).getTop();
        int top = viewTop;
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                dialog.dismiss();
            }
        }
        return true;
    }
}
