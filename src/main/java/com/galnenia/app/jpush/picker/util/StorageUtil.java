/*
 * Builds paths from AppConfig.storageRoot followed directly by galnenia with no separator, so
 * storageRoot must end with one. A failed mkdirs is not reported, and the path is returned anyway.
 */
package com.galnenia.app.jpush.picker.util;

import com.galnenia.app.config.AppConfig;

import java.io.File;

/**
 * Paths of the chat's files: {storage root}/galnenia/{type folder}/{file name}.
 */
public class StorageUtil {

    private static final String APP_DIR = "galnenia";

    /** The path to write fileName to; its folder is made if missing. */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(AppConfig.storageRoot + APP_DIR, type.getDirName());
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
