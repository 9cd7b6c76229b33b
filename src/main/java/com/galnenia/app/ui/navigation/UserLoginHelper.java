/*
 * Stores login state through SpUtil and logs in to or out of JMessage. loginIm sets the
 * application's ready flag. It then either starts an IM login and saves the user fields, or saves
 * cleared fields and logs out. saveUserInfo writes the password key only when pwd is non-empty, so
 * an empty pwd keeps the password saved earlier.
 */
package com.galnenia.app.ui.navigation;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.util.SpUtil;

import java.text.SimpleDateFormat;

public class UserLoginHelper {

    public static void saveAppCloseTime() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat.format accepts the Long from currentTimeMillis because it is a Number,
        // and the time is formatted in the device's default time zone.
        SpUtil.put("APP_CLOSE_TIME", simpleDateFormat.format(System.currentTimeMillis()));
    }

    public static void saveUserInfo(String username,
                                    String password,
                                    String phone,
                                    String pwd,
                                    String identity,
                                    String userId,
                                    String quoteUser) {
        SpUtil.put("jpush_username", username);
        SpUtil.put("jpush_password", password);
        SpUtil.put("phone", phone);
        SpUtil.put("userid", userId);
        SpUtil.put("quoteUser", quoteUser);

        // An empty or null pwd leaves the stored password unchanged, so a later save without a
        // password does not erase it.
        if (!TextUtils.isEmpty(pwd)) {
            SpUtil.put("password", pwd);
        }
    }

    public static void loginIm(String username,
                               String password,
                               boolean isLogin,
                               String phone,
                               String pwd,
                               String identity,
                               String userId,
                               String quoteUser) {
        AppApplication.instance.setReady(isLogin);
        if (isLogin) {
            // The login is asynchronous, so saveUserInfo runs at once without waiting for the
            // result. On success, LoginImCallback writes jpush_username and jpush_password again.
            JMessageClient.login(username, password, new LoginImCallback(username, password));
            saveUserInfo(username, password, phone, pwd, identity, userId, quoteUser);
        } else {
            // The IM name and password are still written. Phone, userid, quoteUser and the saved
            // password become empty.
            saveUserInfo(username, password, "", "", "", "", "");
            // This explicit clear is needed because saveUserInfo skips the password key when pwd
            // is empty.
            SpUtil.put("password", "");
            JMessageClient.logout();
        }
    }
}
