/*
 * Stand-in for OkGo's BodyRequest (com.lzy.okgo, not served): a request with a body. The body is the one
 * given by upRequestBody, else a multipart body when a file was added, else a form of the parameters.
 * isSpliceUrl(true) also puts the parameters in the URL's query.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private final LinkedHashMap<String, File> files = new LinkedHashMap<>();
    private boolean spliceUrl;
    private RequestBody upBody;

    public BodyRequest(String url) {
        super(url);
    }

    public R params(String key, File file) {
        files.put(key, file);
        return (R) this;
    }

    public R isSpliceUrl(boolean spliceUrl) {
        this.spliceUrl = spliceUrl;
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        this.upBody = body;
        return (R) this;
    }

    /** The HTTP method, e.g. "POST". */
    protected abstract String method();

    @Override
    protected okhttp3.Request.Builder generateRequest(StringCallback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(spliceUrl ? urlWithParams(params) : urlWithParams(new LinkedHashMap<>()));
        return builder.method(method(), new ProgressBody(body(), callback));
    }

    private RequestBody body() {
        if (upBody != null) {
            return upBody;
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(e.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    /** Tells the callback's uploadProgress, on the main thread, once the body is written. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final StringCallback callback;

        ProgressBody(RequestBody body, StringCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Progress is reported only after writeTo returns, so the callback never sees a
            // part-way value; totalSize is the wrapped body's contentLength, which OkHttp gives as
            // -1 when the length is unknown.
            body.writeTo(sink);
            Progress progress = new Progress();
            progress.totalSize = body.contentLength();
            progress.currentSize = progress.totalSize;
            runOnMain(() -> callback.uploadProgress(progress));
        }
    }
}
