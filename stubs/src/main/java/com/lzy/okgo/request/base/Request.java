/*
 * Stand-in for OkGo's Request (com.lzy.okgo, not served): builds an OkHttp request from the URL, the
 * common and own headers and parameters, sends it with the client set on OkGo, sends it again on a
 * network failure up to the retry count, and calls the callback back on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        headers.putAll(okGo.getCommonHeaders().headersMap);
        params.putAll(okGo.getCommonParams().urlParamsMap);
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Null names and values are left out. */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    /** The OkHttp request of this method: URL, body. Headers and tag are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest(StringCallback callback);

    /** The URL with the given parameters appended to its query. */
    protected HttpUrl urlWithParams(Map<String, String> query) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    public void execute(StringCallback callback) {
        int cancelCount = OkGo.getInstance().getCancelCount();
        runOnMain(() -> {
            if (cancelCount != OkGo.getInstance().getCancelCount()) {
                return;
            }
            callback.onStart((Request<String, ? extends Request>) (Request) this);
            okhttp3.Request request;
            try {
                okhttp3.Request.Builder builder = generateRequest(callback);
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue());
                }
                request = builder.tag(tag).build();
            } catch (RuntimeException e) {
                deliver(callback, cancelCount, false, new Response<>(null, String.valueOf(e.getMessage())));
                return;
            }
            send(request, callback, cancelCount, OkGo.getInstance().getRetryCount());
        });
    }

    private void send(okhttp3.Request request, StringCallback callback, int cancelCount, int retriesLeft) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled() || cancelCount != OkGo.getInstance().getCancelCount()) {
                    return;
                }
                // Any IOException is sent again here while retries remain, unlike OkGo, which
                // retries only when the failure is a SocketTimeoutException.
                if (retriesLeft > 0) {
                    send(request, callback, cancelCount, retriesLeft - 1);
                    return;
                }
                String message = e.getMessage() != null ? e.getMessage() : e.getClass().getName();
                deliver(callback, cancelCount, false, new Response<>(null, message));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                String body;
                try (ResponseBody rawBody = raw.body()) {
                    body = rawBody == null ? null : rawBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                String message = raw.message().isEmpty() ? "HTTP " + raw.code() : raw.message();
                deliver(callback, cancelCount, raw.isSuccessful(), new Response<>(body, message));
            }
        });
    }

    /** Calls back on the main thread, unless cancelAll ran since the request was made. */
    private static void deliver(StringCallback callback, int cancelCount, boolean success, Response<String> response) {
        runOnMain(() -> {
            if (cancelCount != OkGo.getInstance().getCancelCount()) {
                return;
            }
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    protected static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
