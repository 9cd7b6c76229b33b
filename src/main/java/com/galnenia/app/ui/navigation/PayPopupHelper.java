/*
 * Shows the bottom choice dialog in its "pay" mode and routes both choices to PayPopupCallback for
 * the given Activity.
 */
package com.galnenia.app.ui.navigation;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.custom.popup.BottomChooseDialog;

public class PayPopupHelper {

    public static void showPayPopup(LinearLayout payItem, Activity activity) {
        BottomChooseDialog popupWindow = new BottomChooseDialog(activity, "pay");
        // Adjust-resize lets the window resize around the soft keyboard while the dialog is open.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The dialog is placed bottom center with zero offsets, relative to the window that holds
        // payItem.
        JMMIAgent.showAtLocation(popupWindow, payItem, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        //设置按钮监听
        popupWindow.setListener(new PayPopupCallback(activity));
    }
}
