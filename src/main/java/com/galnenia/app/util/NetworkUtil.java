/*
 * Reports whether the default network exists and is connected, using the context from
 * ContextHolder.
 */
package com.galnenia.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkAvailable() {//网络是否可用
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    private static NetworkInfo getActiveNetworkInfo() {
        // Needs ContextHolder.init to have run; otherwise getAppContext throws
        // NullPointerException.
        ConnectivityManager connectivityManager = (ConnectivityManager) ContextHolder.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();

    }
}
