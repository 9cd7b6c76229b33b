/*
 * Stand-in for OkGo's PostRequest (com.lzy.okgo, not served): a POST; see BodyRequest for its body.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
