package com.galnenia.app.util;

/**
 * Blocks a second click that comes within one second of the last allowed click. The timestamp is
 * static, so all callers share one window.
 */
public class DoubleClickGuard {

    private static long lastClickTime = 0;
    /**
     * 防止快速点击，时间间隔默认为1s
     *
     * @return 不允许快速点击为true，否则false
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Blocked clicks do not move lastClickTime. Example: clicks at t and t+400 give false then
        // true, and t+1100 is allowed again. A click in the same millisecond (timeD 0) is allowed.
        if (0 < timeD && timeD < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
