/*
 * Reads and writes single values in one private preferences file, choosing the typed getter or
 * setter from the runtime type of the value. get uses the type of the default. put uses the type
 * of the value and treats anything not listed as a String.
 */
package com.galnenia.app.util;

import android.content.SharedPreferences;

import com.galnenia.app.app.AppApplication;

public class SpUtil {

    public static Object get(String key, Object defaultValue) {
        // Mode 0 is Context.MODE_PRIVATE. A key stored under another type makes the typed getter
        // throw ClassCastException.
        SharedPreferences sharedPreferences = AppApplication.appContext.getSharedPreferences("LDD_SHAREPERFERENCE", 0);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        // A default of any other type, or null, is returned unchanged without reading the file.
        return defaultValue instanceof Long ? Long.valueOf(sharedPreferences.getLong(key, ((Long) defaultValue).longValue())) : defaultValue;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor edit = AppApplication.appContext.getSharedPreferences("LDD_SHAREPERFERENCE", 0).edit();
        if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        } else {
            // Other types, such as Double, fail here with ClassCastException.
            edit.putString(key, (String) value);
        }
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        edit.commit();
    }
}
