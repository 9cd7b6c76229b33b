/*
 * Connects OkGo's string callback for postFile uploads to an HttpCallback. Success is passed on
 * with the ref number given at construction. Errors and finish are passed on after the base class
 * runs. Start and progress stop here and do not reach the listener.
 */
package com.galnenia.app.net;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

final class ApiUploadCallback extends StringCallback {
    final HttpCallback listener;
    /**
     * The ref the caller gave HttpUtil, so one HttpCallback can tell its requests apart.
     */
    final int index;

    ApiUploadCallback(HttpCallback httpCallback, int index) {
        this.listener = httpCallback;
        this.index = index;
    }

    public void onSuccess(Response<String> response) {
        listener.onSuccess(response, index);
    }

    public void uploadProgress(Progress progress) {
    }

    public void onError(Response<String> response) {
        super.onError(response);
        listener.onError(response);
    }

    public void onFinish() {
        super.onFinish();
        listener.onFinish();
    }

    /**
     * Only the base class sees the start; the listener's onStart is not called.
     */
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
    }
}
