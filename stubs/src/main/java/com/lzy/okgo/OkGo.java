/*
 * Stand-in for OkGo (com.lzy.okgo, not served): the global settings of the app's HTTP requests, handed on
 * to the real OkHttp 3.14.9. Holds only the members the app calls.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private volatile int cancelCount;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /**
     * A null client is stored as is in this stub, whereas OkGo's setOkHttpClient rejects a null
     * client with a not-null check.
     */
    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    /** Only NO_CACHE exists, so nothing is ever cached. */
    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    /** How many times a request that fails on the network is sent again. */
    public OkGo setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retryCount must be >= 0");
        }
        retryCount = count;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public OkGo addCommonParams(HttpParams params) {
        commonParams.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    /** Cancels every queued and running request; a cancelled request calls nothing back. */
    public void cancelAll() {
        cancelCount++;
        okHttpClient.dispatcher().cancelAll();
    }

    /** Grows with each cancelAll, so a request can tell that it was cancelled before it was sent or answered. */
    public int getCancelCount() {
        return cancelCount;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }
}
