/*
 * Stand-in for OkGo's Response (com.lzy.okgo, not served): the answer handed to a callback.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final String message;

    /**
     * @param body    the answer's text, or null when none arrived
     * @param message the HTTP reason phrase, or what went wrong; never null
     */
    public Response(T body, String message) {
        this.body = body;
        this.message = message == null ? "" : message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
