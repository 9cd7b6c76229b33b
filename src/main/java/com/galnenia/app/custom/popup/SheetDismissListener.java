/*
 * When WireChoosePopup is dismissed, restores its background alpha to 1 through
 * setBackgroundAlpha, then calls dismiss on the popup.
 */
package com.galnenia.app.custom.popup;

import android.widget.PopupWindow;

class SheetDismissListener implements PopupWindow.OnDismissListener {
    final WireChoosePopup dialog;

    SheetDismissListener(WireChoosePopup wireChoosePopup) {
        this.dialog = wireChoosePopup;
    }

    @Override
    public void onDismiss() {
        dialog.setBackgroundAlpha(1f);
        dialog.dismiss();
    }
}
