/*
 * Forwards the result of a share platform action to the owning fragment's handler as a text
 * message: success, failure with cause and code, or cancel. Each callback takes its message from
 * that handler, so the text is handled on the handler's thread.
 */
package com.galnenia.app.ui.my;

import android.os.Message;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.utils.Logger;

import java.util.HashMap;

class ShareResultListener implements PlatActionListener {
    final MyFragment fragment;

    ShareResultListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // When the fragment has no handler, the result is dropped silently. Only obj is set, so
        // the receiver tells the outcomes apart by the text alone.
        if (fragment.handler != null) {
            Message msg = fragment.handler.obtainMessage();
            msg.obj = "分享成功";
            fragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
        Logger.e("dota", "error:" + errorCode + ",msg:" + throwable);
        if (fragment.handler != null) {
            Message msg = fragment.handler.obtainMessage();
            // A null throwable puts the literal text "null" into the message; for example, code 7
            // with no throwable ends in "null---7".
            msg.obj = "分享失败:" + (throwable == null ? null : throwable.getMessage()) + "---" + errorCode;
            fragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (fragment.handler != null) {
            Message msg = fragment.handler.obtainMessage();
            msg.obj = "分享取消";
            fragment.handler.sendMessage(msg);
        }
    }
}
