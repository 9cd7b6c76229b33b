package com.galnenia.app.config;

import com.galnenia.app.R;

/**
 * 图片目录与首页图标配置
 */
public class AppConfig2 {
    // 拍照与头像缓存目录，拍照写入与读取须是同一个目录
    public static String storagePath = AppConfig.storageRoot;
    public static String IMAGE_DIR = AppConfig.storageRoot;

    // 首页图标栏
    public static int[] iconResIds = {R.drawable.icon_grid_1, R.drawable.icon_grid_2, R.drawable.icon_grid_3, R.drawable.icon_grid_4};
    public static String[] iconTitles = {"厂家直供", "品质保证", "快速发货", "售后无忧"};
}
