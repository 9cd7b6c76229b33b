/*
 * Each constant names a subfolder that StorageUtil appends to the app directory, so renaming one
 * moves where its files are written.
 */
package com.galnenia.app.jpush.picker.util;

/**
 * The folders of the chat's own files under the app's storage directory.
 */
public enum StorageType {
    /** Picked images made smaller for sending, camera photos, map snapshots. */
    TYPE_TEMP("temp"),
    /** Cached user avatars. */
    TYPE_AVATAR("avatar");

    private final String dirName;

    StorageType(String dirName) {
        this.dirName = dirName;
    }

    public String getDirName() {
        return dirName;
    }
}
