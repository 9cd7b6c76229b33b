/*
 * Splash screen that requests phone-state and storage permissions, then on each resume either
 * shows a one-time security dialog or enters the app. Entering initialises application tools,
 * tries an automatic login from stored credentials, and starts a SplashTimer that opens the next
 * screen. Entry comes either from onResume when the dialog was already accepted, or from
 * SplashSecurityListener when the user agrees. The entered flag makes entry happen at most once
 * per activity instance. userType, set during autoLogin, is read later by SplashTimer to choose
 * the destination.
 */
package com.galnenia.app.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.custom.dialog.SecurityDialog;
import com.galnenia.app.ui.navigation.UserLoginHelper;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.permission.PermissionHelper;

/**
 * 启动页面
 */

public class SplashActivity extends JACAct {

    /**
     * Passed as the countdown length; at 0, CountDownTimer.start calls onFinish straight away, so
     * the next screen opens immediately after enterApp.
     */
    private long startTime = 0;
    /**
     * Re-read from preferences on every resume; the default of true means a fresh install sees the
     * dialog.
     */
    private boolean showSecurity;
    /**
     * Guards enterApp so repeated resumes or a late dialog answer do not start a second login or
     * timer.
     */
    private boolean entered;
    /**
     * Created once and reused, so later resumes show the same dialog instance again.
     */
    private SecurityDialog securityDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //获取读取手机状态权限
        PermissionHelper.request(this, new SplashPermissionCallback(this),
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查安全说明弹窗
        checkSecurityDialog();

    }

    /**
     * Called from onResume, so coming back to the splash screen re-checks the flag each time.
     */
    private void checkSecurityDialog() {
        showSecurity = (boolean) SpUtil.get("ISFIRST_SHOW_SECURITY", true);
        if (showSecurity) {
            //第一次加载,显示安全说明弹窗
            if (securityDialog == null) {
                securityDialog = new SecurityDialog(this, R.style.dialog, securityListener);
            }
            // The user's answer arrives in SplashSecurityListener.onResult, which calls enterApp
            // on agreement.
            JMMIAgent.showDialog(securityDialog);


        } else {
            //不是第一次登陆,直接进入
            enterApp();
        }
    }

    /**
     * A field initializer runs before onCreate, so the listener already exists when
     * checkSecurityDialog first builds the dialog.
     */
    SecurityDialog.SecurityDialogListener securityListener = new SplashSecurityListener(this);


    /**
     * Package-visible so SplashSecurityListener can call it. Once entered is true, any further
     * call returns at once.
     */
    final void enterApp() {
        if (entered) {
            return;
        }
        entered = true;
        ((AppApplication) getApplication()).initToolUtils();
        //自动登陆
        autoLogin();
        //开启计时
        startCountdown();
    }

    /**
     * Read by SplashTimer.onFinish; "1" routes to the supplier screen, and any other value routes
     * to MainActivity.
     */
    String userType = "";

    /**
     * 自动登录
     */
    private void autoLogin() {
        String phone = (String) SpUtil.get("phone", "");
        String password = (String) SpUtil.get("password", "");
        String userId = (String) SpUtil.get("userid", "");
        String jpushname = (String) SpUtil.get("jpush_username", "");
        String jpushPassword = (String) SpUtil.get("jpush_password", "");
        // Set before the credential check, so userType is filled from preferences, defaulting to
        // "0", even when no login follows.
        userType = (String) SpUtil.get("quoteUser", "0");

        // Both values must be non-empty: for example, a stored phone with an empty password skips
        // the login, but navigation still proceeds.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            //手机号,密码没有值,不需要执行以下操作
            return;
        }

        UserLoginHelper.loginIm(jpushname, jpushPassword, true, phone, password, "", userId, userType);
    }

    private void startCountdown() {
        // The 1000 ms interval only paces onTick, which does nothing; the screen switch happens in
        // onFinish.
        SplashTimer timer = new SplashTimer(this, startTime, 1000L);
        timer.start();
    }
}
