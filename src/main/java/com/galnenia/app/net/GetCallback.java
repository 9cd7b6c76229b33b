/*
 * Connects OkGo's string callback for HttpUtil.get to an HttpCallback. The base class runs first,
 * then the listener gets start, error and finish, and success arrives with the ref number given at
 * construction.
 */
package com.galnenia.app.net;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

final class GetCallback extends StringCallback {
    final HttpCallback listener;
    /**
     * The caller's ref from HttpUtil.get, returned with every success.
     */
    final int index;

    GetCallback(HttpCallback httpCallback, int index) {
        this.listener = httpCallback;
        this.index = index;
    }

    public void onSuccess(Response<String> response) {
        this.listener.onSuccess(response, this.index);
    }

    public void onError(Response<String> response) {
        super.onError(response);
        this.listener.onError(response);
    }

    public void onFinish() {
        super.onFinish();
        this.listener.onFinish();
    }

    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        this.listener.onStart(request);
    }
}
