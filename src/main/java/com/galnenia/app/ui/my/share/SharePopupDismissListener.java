/*
 * Given to the share panel as its dismiss listener: it closes the popup, then calls whatever
 * dismiss listener the popup's config holds, and skips that call when the config or its listener
 * is null.
 */
package com.galnenia.app.ui.my.share;

import android.widget.PopupWindow;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {
    final SharePopup popup;

    SharePopupDismissListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.dismiss();
        PopupWindow.OnDismissListener onDismissListener = popup.config != null ? popup.config.getDismissListener() : null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
