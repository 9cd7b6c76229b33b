/*
 * Tracks every live Activity in creation order, so callers can finish the top one, all of one
 * class, all but MainActivity, everything above a given class, or everything.
 * AppLifecycleCallbacks adds to and removes from the list, and every caller goes through the one
 * eager instance.
 */
package com.galnenia.app.app;

import android.app.Activity;

import com.galnenia.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理 Activity 栈：AppLifecycleCallbacks 在创建时加入、销毁时移除。
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束栈顶的 Activity
     */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            // The last element is the most recently created activity, which is the top of the
            // stack.
            activities.get(activities.size() - 1).finish();
        }
    }

    /**
     * 结束指定类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so the list may shrink through removeActivity without breaking the
        // loop; the match is on the exact class, so subclasses are left alone.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * 结束除首页外的所有 Activity，首页留下接收随后发出的 EventMessage
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // An activity that has called finish stays listed until it is destroyed, so it is
            // skipped here.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束最后一个指定类的 Activity 之上的所有 Activity
     */
    public void popToActivity(Class<?> cls) {
        // Walks down from the top: with [Main, A, B, C] and cls A, C and B are finished and A
        // stays. If no activity of cls is listed, every one is finished.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i).getClass() != cls; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * 栈的顺序由 AppLifecycleCallbacks 维护，恢复时无需处理
     */
    public void onActivityResumed() {
    }

    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once instead of waiting for each onActivityDestroyed.
        activities.clear();
    }
}
