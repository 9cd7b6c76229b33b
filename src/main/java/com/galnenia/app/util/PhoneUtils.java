/*
 * One precompiled pattern, reused for every check.
 */
package com.galnenia.app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验：11 位，以 1 开头的大陆手机号
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 登录、注册、重置密码页使用
     */
    public static boolean isValidPhone(String phone) {
        // No trimming: a leading +86 or any space fails; null returns false.
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
