/*
 * Application base that sets up ContextHolder with this application and then registers the
 * app-wide activity lifecycle callbacks.
 */
package com.galnenia.app.base;

import android.app.Application;

import com.galnenia.app.util.ContextHolder;

/**
 * application 基类、
 */

public class BaseApplication extends Application {
    private ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
