/*
 * Stand-in for OkGo's HttpParams (com.lzy.okgo, not served): parameters added to every request.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /**
     * One value per name here; OkGo's HttpParams keeps a list of values for each name, so a name
     * can repeat.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
}
