/*
 * Wraps the SpUtil keys for chat settings. isRefreshNeeded passes false as the default and casts
 * the stored value to Boolean. The two string setters store an empty string in place of null, so
 * null is never written under those keys.
 */
package com.galnenia.app.jpush.utils;

import com.galnenia.app.util.SpUtil;

/**
 * The chat's saved settings: whether an open chat must reload its conversation on return, and the
 * name and avatar of the last IM user (kept when the IM session ends).
 */
public class ChatPreferences {

    private static final String REFRESH_NEEDED = "chat_refresh_needed";
    private static final String CACHED_USERNAME = "chat_cached_username";
    private static final String CACHED_AVATAR_PATH = "chat_cached_avatar_path";

    public static boolean isRefreshNeeded() {
        return (Boolean) SpUtil.get(REFRESH_NEEDED, false);
    }

    public static void setRefreshNeeded(boolean refreshNeeded) {
        SpUtil.put(REFRESH_NEEDED, refreshNeeded);
    }

    public static void setCachedUsername(String username) {
        SpUtil.put(CACHED_USERNAME, username == null ? "" : username);
    }

    public static void setCachedAvatarPath(String path) {
        SpUtil.put(CACHED_AVATAR_PATH, path == null ? "" : path);
    }
}
