/*
 * Static app-wide settings, fixed when the class loads. They cover the API base URL (overridable
 * with the galnenia.baseUrl system property), external-storage paths, the User-Agent value
 * initOkGo sends, and the home icon grid.
 */
package com.galnenia.app.config;

import android.os.Environment;

import com.galnenia.app.R;

import java.io.File;

/**
 * 常用配置类
 *
 */
public class AppConfig {
    public static String baseUrl = System.getProperty("galnenia.baseUrl", "https://api.shop.example/api/app/");
    // 外部存储根目录
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static String storageDirWithSeparator = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar;

    public static String userAgent = "1fy8LLuCLgc=";

    // 拍照与头像缓存目录，拍照写入与读取须是同一个目录
    public static String storagePath = AppConfig.storageRoot;
    public static String IMAGE_DIR = AppConfig.storageRoot;

    // 首页图标栏
    public static int[] iconResIds = {R.drawable.icon_grid_1, R.drawable.icon_grid_2, R.drawable.icon_grid_3, R.drawable.icon_grid_4};
    /**
     * Titles pair by index with iconResIds, so both arrays must keep the same length and order.
     */
    public static String[] iconTitles = {"厂家直供", "品质保证", "快速发货", "售后无忧"};
}
