package com.galnenia.app.util;

import android.content.SharedPreferences;

import com.galnenia.app.app.AppApplication;

public class SpUtil {

    /**
     * The default's type picks the getter, and the result has that same type. Any other default
     * type is returned unchanged, without reading. A stored value of another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static Object get(String str, Object obj) {
        // Mode 0 is MODE_PRIVATE. put uses the same file name, so keys are shared.
        SharedPreferences sharedPreferences = AppApplication.appContext.getSharedPreferences("LDD_SHAREPERFERENCE", 0);
        if (obj instanceof String) {
            return sharedPreferences.getString(str, (String) obj);
        }
        if (obj instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
        }
        if (obj instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
        }
        if (obj instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(str, ((Float) obj).floatValue()));
        }
        return obj instanceof Long ? Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue())) : obj;
    }

    public static void put(String str, Object obj) {
        SharedPreferences.Editor edit = AppApplication.appContext.getSharedPreferences("LDD_SHAREPERFERENCE", 0).edit();
        if (obj instanceof Integer) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Long) obj).longValue());
        } else {
            // Any type not matched above is cast to String, and a non-String value throws
            // ClassCastException.
            edit.putString(str, (String) obj);
        }
        // commit writes synchronously on the calling thread.
        edit.commit();
    }
}
