/*
 * Wraps a share listener so that each share result first dismisses the owning popup and is then
 * passed on to the wrapped callback, when one was given.
 */
package com.galnenia.app.ui.my.share;

class ShareCallbackForwarder implements ShareListener {
    final SharePopup popup;
    final ShareListener callback;  

    ShareCallbackForwarder(SharePopup popup, ShareListener callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public void onShareResult(SharePlatform sharePlatform, String result) {
        popup.dismiss();
        if (this.callback != null) {
            this.callback.onShareResult(sharePlatform, result);
        }
    }
}
