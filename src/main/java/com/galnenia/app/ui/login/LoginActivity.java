/*
 * Runs the login screen in two modes, account password and SMS code, and keeps trimmed snapshots
 * of the phone, password and code fields. Every bound click reaches onViewClicked, which refreshes
 * the snapshots and then switches mode, opens another screen, requests an SMS code or checks the
 * user. submitLogin validates the snapshots and sends a password or SMS-code login through the
 * presenter. The two success handlers take the user id and quote flag from the first result and
 * pass them to LoginHelper.navigateAfterLogin.
 */
package com.galnenia.app.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.ClearAutoCompleteTextView;
import com.galnenia.app.ui.bean.LoginBean;
import com.galnenia.app.ui.login.forget.ForgetPasswordActivity;
import com.galnenia.app.ui.login.register.RegisterActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.util.PhoneUtils;

import java.util.List;

/**
 * 登录
 *
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    TextView tv_psw_login;
    TextView tv_account_password_login;
    TextView tv_forget_password;
    Button btn_login;
    Button btn_first_register;
    TextView tv_call_phone;
    ClearAutoCompleteTextView et_tel_phone_login;

    LinearLayout ll_password_container;
    EditText et_password_login;

    LinearLayout ll_msg_code_container;
    TextView tv_msg_code_login;
    EditText et_msg_code_login;


    /**
     * These are snapshots taken by onViewClicked. Later calls such as submitLogin read them rather
     * than the live text fields, so they reflect the last click.
     */
    private String phone = "";
    String password = "";
    private String msgCode = "";
    /**
     * Stays empty unless a success handler finds a non-null id in the first data item.
     */
    private String userId = "";

    /**
     * Only onViewClicked changes it, and submitLogin branches on it.
     */
    private int loginType = 0;//0-账号、密码登录,1-手机验证码登录

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.login, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        addPasswordWatcher();
    }

    /**
     * Sends a password login with the snapshot phone and password; does nothing while presenter is
     * null.
     */
    public void initPresenter() {
        if (presenter != null) {
            presenter.loginWithPassword(phone, password);
        }
    }

    /**
     * Requests an SMS code for the snapshot phone. Loading is shown first, and startCountdown or
     * showToast dismisses it.
     */
    public void bindPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.sendLoginSms(phone);
        }
    }

    /**
     * Asks the presenter to check the snapshot phone. Loading stays up until submitLogin or
     * showToast dismisses it.
     */
    public void getCachedPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.checkUser(phone);
        }
    }

    /**
     * Sends an SMS-code login with the snapshot phone and code; does nothing while presenter is
     * null.
     */
    public void loginByMsgCode() {
        if (presenter != null) {
            presenter.loginWithSmsCode(phone, msgCode);
        }
    }

    /**
     * Reads the three inputs on every click before the switch, so even a mode switch refreshes the
     * snapshots. Ids with no case, such as tv_call_phone, do nothing else.
     */
    public void onViewClicked(View view) {
        phone = et_tel_phone_login.getText().toString().trim();//手机号
        password = et_password_login.getText().toString().trim();//登录密码
        msgCode = et_msg_code_login.getText().toString().trim();//验证码
        boolean isPswLogin;
        switch (view.getId()) {
            // A click on tv_psw_login sets loginType 1 and passes true, which
            // LoginHelper.switchLoginMode treats as showing the SMS-code container.
            case R.id.tv_psw_login:
                loginType = 1;
                isPswLogin = true;
                LoginHelper.switchLoginMode(
                        isPswLogin,
                        tv_psw_login,
                        tv_account_password_login,
                        tv_forget_password,
                        ll_password_container,
                        ll_msg_code_container,
                        btn_first_register,
                        tv_call_phone
                );
                break;
            // Sets loginType back to 0 and passes false, which restores the password container.
            case R.id.tv_account_password_login://账号、密码登录
                loginType = 0;
                isPswLogin = false;
                LoginHelper.switchLoginMode(
                        isPswLogin,
                        tv_psw_login,
                        tv_account_password_login,
                        tv_forget_password,
                        ll_password_container,
                        ll_msg_code_container,
                        btn_first_register,
                        tv_call_phone
                );
                break;
            case R.id.tv_forget_password://重置密码页面
                ActivityLauncher.startActivity(this, ForgetPasswordActivity.class, null, false, -1);
                break;
            // Only a non-empty phone is needed here; the phone format, password and code are
            // checked later in submitLogin.
            case R.id.btn_login:
                if (!TextUtils.isEmpty(phone)) {
                    getCachedPresenter();
                } else {
                    JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_tel), Toast.LENGTH_SHORT));
                }
                break;
            case R.id.btn_first_register://注册
                ActivityLauncher.startActivity(this, RegisterActivity.class, null, false, -1);
                break;
            case R.id.tv_msg_code_login://获取登录验证码
                bindPresenter();
                break;
        }
    }

    /**
     * The phone field is passed as the countdown's input, so the resend label turns active at the
     * end only if the phone field is non-empty.
     */
    public void startCountdown() {
        dismissLoading();
        et_msg_code_login.requestFocus();
        LoginHelper.startCountdown(tv_msg_code_login, et_tel_phone_login, this);
    }

    /**
     * Example: loginType 1 with a valid phone and an empty code gives the pls_input_msg_code toast
     * and sends nothing. An invalid phone gives no_tel_phone in either mode.
     */
    public void submitLogin() {
        dismissLoading();
        if (PhoneUtils.isValidPhone(phone)) {
            if (loginType == 0) {//密码登录
                if (!TextUtils.isEmpty(password)) {
                    initPresenter();
                } else {
                    JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_password), Toast.LENGTH_SHORT));
                }
            } else {//验证码登录
                if (!TextUtils.isEmpty(msgCode)) {
                    loginByMsgCode();
                } else {
                    JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_msg_code), Toast.LENGTH_SHORT));
                }
            }
        } else {
            JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.no_tel_phone), Toast.LENGTH_SHORT));
        }
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.statusBar_white;
    }

    /**
     * The watcher gets this activity; what it does is defined in PasswordTextWatcher.
     */
    private void addPasswordWatcher() {
        et_password_login.addTextChangedListener(new PasswordTextWatcher(this));

    }

    /**
     * Only the first item is read. An empty or null list, or a null first item, leaves userId
     * unchanged and quoteUser false, so navigation takes the non-quote path.
     */
    public void onPasswordLoginSuccess(List<LoginBean.DataBean> data) {
        dismissLoading();
        boolean quoteUser = false;
        if (data != null && data.size() > 0) {
            if (data.get(0) != null) {
                if (data.get(0).getId() != null) {
                    userId = data.get(0).getId();
                }
                quoteUser = data.get(0).isQuoteUser();
            }
        }
        LoginHelper.navigateAfterLogin(this, phone, password, userId, quoteUser);
    }

    /**
     * Uses the same extraction as onPasswordLoginSuccess but passes an empty password, because
     * this path used no password.
     */
    public void onMsgCodeLoginSuccess(List<LoginBean.DataBean> data) {
        dismissLoading();
        boolean quoteUser = false;
        if (data != null && data.size() > 0) {
            if (data.get(0) != null) {
                if (data.get(0).getId() != null) {
                    userId = data.get(0).getId();
                }
                quoteUser = data.get(0).isQuoteUser();
            }
        }
        LoginHelper.navigateAfterLogin(this, phone, "", userId, quoteUser);
    }

    /**
     * Loading is dismissed even when the message is empty, and then no toast appears.
     */
    public void showToast(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            JMMIAgent.showToast(Toast.makeText(this, message, Toast.LENGTH_SHORT));
        }
    }
}
