/*
 * Stand-in for OkGo's HttpHeaders (com.lzy.okgo, not served): headers added to every request.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** A null name or value is left out, since OkHttp refuses it. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
