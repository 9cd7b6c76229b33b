/*
 * One static lookup of a device identifier, tried in order of preference.
 */
package com.galnenia.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备 IMEI；没有权限或系统不给时用 ANDROID_ID，不返回 null（请求头不接受 null）
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId may also return null, which falls through to ANDROID_ID below.
            imei = tm == null ? null : tm.getDeviceId();
        } catch (RuntimeException e) {
            // API 29+ 或未授权时抛出 SecurityException
        }
        if (imei == null) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID may be null too, so the empty string is the last resort.
        return imei == null ? "" : imei;
    }
}
