/*
 * Stand-in for OkGo's CacheMode (com.lzy.okgo, not served): the app only turns the cache off.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
