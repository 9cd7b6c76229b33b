/*
 * Stand-in for OkGo's GetRequest (com.lzy.okgo, not served): a GET with the parameters in the query.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(StringCallback callback) {
        return new okhttp3.Request.Builder().url(urlWithParams(params)).get();
    }
}
