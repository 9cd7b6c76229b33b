/*
 * Builds OkGo GET and POST requests, tags them and runs them with a callback adapter that returns
 * the caller's ref number to an HttpCallback. Each method first asks NetworkUtil whether a
 * connection is up. When there is none, get, post, postJson and postJsonSpliced call onNoNetwork,
 * while postFile calls nothing. The tag groups requests under a caller-chosen object in OkGo.
 */
package com.galnenia.app.net;

import com.galnenia.app.util.NetworkUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtil {


    public static void postFile(int ref, String url, Map<String, String> map, File file,Object tag, HttpCallback httpCallback) {
        if (NetworkUtil.isNetworkAvailable()) {
            // The file goes as the "file" multipart part, and the map entries go as the other form
            // fields.
            PostRequest postRequest = ((PostRequest) OkGo.post(url).tag(tag));
            ((postRequest.params("file", file))).params(map);
            postRequest.execute(new ApiUploadCallback(httpCallback, ref));
        }
    }

    public static void get(int ref, String url, Map<String, String> map, Object tag, HttpCallback httpCallback) {
        if (NetworkUtil.isNetworkAvailable()) {
            ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(url).tag(tag)).params(map)).headers("Content-Type", MediaType.parse("application/json; charset=utf-8") + "")).execute(new GetCallback(httpCallback, ref));
            return;
        }
        httpCallback.onNoNetwork();
    }

    /**
     * Media type of the JSON bodies built by postJson and postJsonSpliced.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static void postJson(int ref, String url, Map<String, String> bizMap, String json, Object tag, HttpCallback httpCallBack) {
        // The body is built before the network check, so it is built even when the request is not
        // sent.
        RequestBody body = RequestBody.create(JSON_TYPE, json);
        // isSpliceUrl(true) makes OkGo append bizMap to the URL query, while the JSON string goes
        // as the request body.
        if (NetworkUtil.isNetworkAvailable()) {
            ((PostRequest)  ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url).tag
                    (tag)).isSpliceUrl(true))
                    .params(bizMap)).upRequestBody(body)).execute(new PostJsonCallback(httpCallBack, ref));
        } else {
            httpCallBack.onNoNetwork();
        }
    }

    public static void post(int ref, String url, Map<String, String> map, Object tag, HttpCallback httpCallback) {
        if (NetworkUtil.isNetworkAvailable()) {
            ((PostRequest) ((PostRequest) OkGo.post(url).tag(tag)).params(map)).execute(new PostCallback(httpCallback, ref));
            return;
        }
        httpCallback.onNoNetwork();
    }

    public static void postJsonSpliced(int ref, String url, Map<String, String> map, String json, Object tag, HttpCallback httpCallBack) {
        if (NetworkUtil.isNetworkAvailable()) {
            // The JSON string is the body, and the request is answered through
            // PostJsonSplicedCallback.
            RequestBody body = RequestBody.create(JSON_TYPE, json);
            if (NetworkUtil.isNetworkAvailable()) {
                ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url).tag
                        (tag)).isSpliceUrl(true)).upRequestBody(body)).execute(new PostJsonSplicedCallback(httpCallBack, ref));
            }

        } else {
            httpCallBack.onNoNetwork();
        }
    }

    /**
     * Passes every check to the platform's default hostname verifier, so it accepts exactly what
     * that verifier accepts.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
