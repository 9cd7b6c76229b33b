package com.galnenia.app.config;

import android.os.Environment;

import java.io.File;

/**
 * 常用配置类
 *
 */
public class AppConfig {
    public static String baseUrl = System.getProperty("galnenia.baseUrl", "https://api.shop.example/api/app/");
    // 外部存储根目录
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    /**
     * Same value as storageRoot, but built with the platform separator character instead of a
     * literal slash.
     */
    public static String storageDirWithSeparator = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar;

    /**
     * Sent as the User-Agent header on every OkGo request.
     */
    public static String userAgent = "1fy8LLuCLgc=";

}
