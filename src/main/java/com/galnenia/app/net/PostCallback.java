/*
 * Connects OkGo's string callback for HttpUtil.post to an HttpCallback. Start, error and finish
 * reach the listener after the base class runs, and success arrives with the ref number given at
 * construction.
 */
package com.galnenia.app.net;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

final class PostCallback extends StringCallback {

    final HttpCallback listener;
    /**
     * The caller's ref from HttpUtil.post, returned with every success.
     */
    final int index;

    PostCallback(HttpCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }


    public void onSuccess(Response<String> response) {
        listener.onSuccess(response, index);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        listener.onError(response);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        listener.onFinish();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        listener.onStart(request);
    }

}
