/*
 * Receives request outcomes from HttpUtil. onSuccess carries the caller's ref number, and
 * onNoNetwork is called instead of sending when there is no connection.
 */
package com.galnenia.app.net;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface HttpCallback {
    void onFinish();

    void onError(Response<String> response);

    void onSuccess(Response<String> response, int index);

    void onNoNetwork();

    void onStart(Request<String, ? extends Request> request);
}
