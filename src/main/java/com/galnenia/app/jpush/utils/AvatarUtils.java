/*
 * Maps a user name to userName.png in the avatar folder, so the same user always gets the same
 * path.
 */
package com.galnenia.app.jpush.utils;

import com.galnenia.app.jpush.picker.util.StorageType;
import com.galnenia.app.jpush.picker.util.StorageUtil;

/**
 * Where a user's avatar is cached.
 */
public class AvatarUtils {

    public static String getAvatarPath(String userName) {
        return StorageUtil.getWritePath(userName + ".png", StorageType.TYPE_AVATAR);
    }
}
