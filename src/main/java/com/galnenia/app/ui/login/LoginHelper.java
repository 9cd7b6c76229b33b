/*
 * Holds the static steps the login screens share: the navigation after a successful login, the
 * 60-second SMS countdown and its label state, and the swap between password and SMS-code layouts.
 * navigateAfterLogin first registers or logs in the IM account, then routes by the quote flag
 * through AppManager's activity stack, and ends with a success toast.
 */
package com.galnenia.app.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.jpush.im.android.api.JMessageClient;

import com.galnenia.app.R;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.enquiry.tab.InquirySuppOrderTabActivity;
import com.galnenia.app.ui.login.register.RegisterActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.navigation.UserLoginHelper;

public class LoginHelper {

    /**
     * Example: isQuoteUser false, MainActivity already in the stack and a LoginActivity caller
     * means the caller only finishes with RESULT_OK over the existing MainActivity.
     */
    public static void navigateAfterLogin(
            Activity activity,
            String phone,
            String password,
            String userId,
            boolean isQuoteUser
    ) {
        // Only a RegisterActivity caller creates the JMessage account; the callback saves the
        // credentials once registration reports code 0.
        if (activity instanceof RegisterActivity) {
            JMessageClient.register(phone, "123456", new JPushRegisterCallback(phone, "123456", activity));
        }
        // Runs for every caller, after the register call has been issued; the quote flag is passed
        // as the string 1 or 0.
        UserLoginHelper.loginIm(
                phone,
                "123456",
                true,
                phone,
                password,
                "",
                userId,
                isQuoteUser ? "1" : "0"
        );

        // Quote users go to InquirySuppOrderTabActivity. It is started fresh if it is not in the
        // stack; otherwise the stack is popped back to it and it is started again.
        if (isQuoteUser) {
            if (!AppManager.getInstance().containsActivity(InquirySuppOrderTabActivity.class)) {
                ActivityLauncher.startActivity(activity, InquirySuppOrderTabActivity.class, null, false, -1);
            } else {
                AppManager.getInstance().popToActivity(InquirySuppOrderTabActivity.class);
                Intent deepBackIntent = new Intent();
                deepBackIntent.setClass(activity, InquirySuppOrderTabActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is added before starting. If the start throws
                // AndroidRuntimeException, the flags are reset to that one flag and the start is
                // tried once more.
                try {
                    deepBackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(deepBackIntent);
                } catch (AndroidRuntimeException e) {
                    deepBackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(deepBackIntent);
                }
            }

            // Runs on both quote branches, after the target has been started.
            AppManager.getInstance().finishActivity();
        } else {
            // With no MainActivity in the stack, MainActivity is started before
            // AppManager.finishAll runs.
            if (!AppManager.getInstance().containsActivity(MainActivity.class)) {
                ActivityLauncher.startActivity(activity, MainActivity.class, null, false, -1);
                AppManager.getInstance().finishAll();
            } else {
                if (activity instanceof LoginActivity) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    // Other callers pop the stack back to MainActivity, restart it with the same
                    // flag retry as above, and then call finishAll.
                    AppManager.getInstance().popToActivity(MainActivity.class);
                    Intent deepBackIntent = new Intent();
                    deepBackIntent.setClass(activity, MainActivity.class);
                    try {
                        deepBackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(deepBackIntent);
                    } catch (AndroidRuntimeException e) {
                        deepBackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(deepBackIntent);
                    }
                    AppManager.getInstance().finishAll();
                }
            }
        }

        // Shown on every path, using the caller as context even when it has just been finished.
        JMMIAgent.showToast(Toast.makeText(activity, activity.getResources().getString(R.string.login_success), Toast.LENGTH_SHORT));
    }

    /**
     * The label reads 60s at once; CodeCountDownTimer then updates it every 1000 ms for 60000 ms.
     */
    public static void startCountdown(TextView countdownView, EditText codeInput, Context context) {
        countdownView.setText(String.format("%ss", 60));
        new CodeCountDownTimer(60 * 1000, 1000, countdownView, codeInput, context).start();
    }

    /**
     * A null countdownView makes this a no-op, and codeInput is read only when isSend is true.
     */
    public static void updateSendCodeButton(boolean isSend, EditText codeInput, TextView countdownView, Context context) {
        if (countdownView == null) {
            return;
        }

        countdownView.setClickable(isSend);
        // The red resend label needs both isSend and non-empty input. If isSend is true but the
        // input is empty, the view becomes clickable yet stays grey and keeps its old text.
        if (isSend && codeInput.getText().length() > 0) {
            countdownView.setTextColor(context.getResources().getColor(R.color._ce000a));
            countdownView.setText(context.getResources().getString(R.string.send_code_again));
        } else {
            countdownView.setTextColor(context.getResources().getColor(R.color._cccccc));
        }
    }

    //切换登录方式
    public static void switchLoginMode(
            boolean isPswLogin,
            TextView tv_psw_login,
            TextView tv_account_password_login,
            TextView tv_forget_password,
            LinearLayout ll_password_container,
            LinearLayout ll_msg_code_container,
            Button btn_first_register,
            TextView tv_call_phone
    ) {
        // true shows the SMS-code container, tv_account_password_login and tv_call_phone, and
        // hides the password container, tv_psw_login, the forget-password view and the register
        // view; false is the exact inverse.
        if (isPswLogin) {
            tv_psw_login.setVisibility(View.GONE);
            tv_account_password_login.setVisibility(View.VISIBLE);//显示 密码登录
            ll_password_container.setVisibility(View.GONE);//不显示 账号密码
            ll_msg_code_container.setVisibility(View.VISIBLE);//显示 验证码
            tv_forget_password.setVisibility(View.GONE);//不显示 忘记密码
            btn_first_register.setVisibility(View.GONE);//不显示首次注册
            tv_call_phone.setVisibility(View.VISIBLE);
        } else {
            tv_psw_login.setVisibility(View.VISIBLE);
            tv_account_password_login.setVisibility(View.GONE);//不显示 密码登录
            ll_password_container.setVisibility(View.VISIBLE);//显示 账号密码
            ll_msg_code_container.setVisibility(View.GONE);//不显示 验证码
            tv_forget_password.setVisibility(View.VISIBLE);//显示 忘记密码
            btn_first_register.setVisibility(View.VISIBLE);//显示首次注册
            tv_call_phone.setVisibility(View.GONE);
        }
    }

}
