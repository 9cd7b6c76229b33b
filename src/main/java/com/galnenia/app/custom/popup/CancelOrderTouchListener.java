/*
 * Dismisses CancelOrderDialog when a touch lifts above the view with id tv_choose_style, comparing
 * the event's y in content-view coordinates with that view's top. It resets the window alpha
 * first, then dismisses. Returning true consumes every touch on the content view.
 */
package com.galnenia.app.custom.popup;

import android.view.MotionEvent;
import android.view.View;

import com.galnenia.app.R;

class CancelOrderTouchListener implements View.OnTouchListener {
    final CancelOrderDialog dialog;

    CancelOrderTouchListener(CancelOrderDialog cancelOrderDialog) {
        this.dialog = cancelOrderDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //如果点击位置在dialog布局以外则关闭dialog
        int viewTop = dialog.contentView.findViewById(R.id.tv_choose_style).getTop();
        int top = viewTop;
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                dialog.setWindowAlpha(1f);
                dialog.dismiss();
            }
        }
        return true;
    }
}
