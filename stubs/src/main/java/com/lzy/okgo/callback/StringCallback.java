/*
 * Stand-in for OkGo's StringCallback (com.lzy.okgo, not served): receives a request's events on the main
 * thread, in the order onStart, onSuccess or onError, onFinish.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed: " + response.message());
    }

    public void onFinish() {
    }

    /**
     * Called once, after the whole body is written, with currentSize equal to totalSize, whereas
     * OkGo calls it repeatedly as the upload proceeds.
     */
    public void uploadProgress(Progress progress) {
    }
}
