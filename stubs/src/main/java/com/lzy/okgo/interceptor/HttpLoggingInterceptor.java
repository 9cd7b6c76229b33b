/*
 * Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo, not served): an OkHttp interceptor that logs
 * each request and answer, with their bodies at Level.BODY, through java.util.logging.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /**
     * OkGo's Level also has NONE, BASIC and HEADERS; here BODY is the only one, and the default
     * null print level logs nothing.
     */
    public enum Level {
        BODY
    }

    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private Level printLevel;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == null) {
            return chain.proceed(request);
        }
        // Headers are never logged in this stub, whereas OkGo at Level.BODY logs the headers of
        // the request and the answer as well.
        StringBuilder out = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody body = request.body();
        if (body != null) {
            out.append('\n').append(isText(body.contentType()) ? bodyText(body) : "(binary body omitted)");
        }
        logger.log(colorLevel, out.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        logger.log(colorLevel, "<-- " + response.code() + ' ' + response.message() + ' ' + request.url()
                + " (" + ms + "ms)\n" + response.peekBody(MAX_BODY).string());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("x-www-form-urlencoded"));
    }

    private static String bodyText(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8(Math.min(buffer.size(), MAX_BODY));
    }
}
