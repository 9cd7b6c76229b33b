/*
 * Keeps AppManager's activity list in step with the app: each Activity is added when created and
 * removed when destroyed, and the other lifecycle steps are ignored.
 */
package com.galnenia.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galnenia.app.app.AppManager;

/**
 * 把每个 Activity 的创建和销毁告诉 AppManager
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final BaseApplication application;

    public AppLifecycleCallbacks(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creation order becomes list order, so the newest activity sits last, where AppManager
        // treats it as the top.
        AppManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removal waits for destruction, so an activity that has called finish stays listed until
        // this point.
        AppManager.getInstance().removeActivity(activity);
    }
}
