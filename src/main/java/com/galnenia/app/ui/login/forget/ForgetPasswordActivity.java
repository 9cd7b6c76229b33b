/*
 * Screen for resetting a forgotten password, run as a chain of server calls through
 * ForgetPasswordPresenter. Every click first copies all four inputs into fields. The code button
 * then asks for a reset SMS. The finish button starts a user check, whose success reply calls
 * validateAndReset; that method checks the inputs and sends the reset. Later steps send the copied
 * fields, not the live inputs. onResetSuccess takes the user id from the reply, passes it with the
 * tel and password to UserLoginHelper.loginIm, and closes the screen.
 */
package com.galnenia.app.ui.login.forget;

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
import com.galnenia.app.ui.login.LoginHelper;
import com.galnenia.app.ui.navigation.UserLoginHelper;
import com.galnenia.app.util.PhoneUtils;
import com.galnenia.app.util.SpUtil;

import java.util.List;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    ClearAutoCompleteTextView et_tel_phone_login;
    LinearLayout ll_msg_code_container;
    TextView tv_msg_code_login;
    EditText et_msg_code_login;
    TextView tv_password_title;
    EditText et_password_login;
    TextView tv_confirm_password_title;
    EditText et_confirm_password_login;
    Button btn_reset_finish;

    /**
     * Trimmed copies of the inputs, refreshed on every click and empty until the first one.
     */
    private String tel = "";
    private String msgCode = "";
    private String password = "";
    private String confirmPassword = "";
    private String userId = "";

    @Override
    protected int getStatusBarAttr() {
        return R.attr.statusBar_white;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_black_icon);
        layout.setTitleWithColor(R.string.forget_password, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initListeners() {
        // Clicks are wired by ForgetPasswordActivity_ViewBinding; this method only shows the code
        // row and sets the password hint.
        ll_msg_code_container.setVisibility(View.VISIBLE);
        et_password_login.setHint(getResources().getString(R.string.pls_hint_confirm_password));
    }

    /**
     * Sends the reset request using the stored fields; it is called from validateAndReset once all
     * of its checks pass.
     */
    public void initPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.resetPassword(tel, msgCode, password, confirmPassword);
        }
    }

    /**
     * Requests the reset SMS for the stored tel; the reply comes back as onSmsSent or as a
     * message.
     */
    public void bindPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.sendResetSms(tel);
        }
    }

    /**
     * Starts the user check. Its success reply leads to validateAndReset, so the field checks run
     * after the server accepts the number.
     */
    public void getCachedPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.checkUser(tel);
        }
    }

    public void onSmsSent() {
        dismissLoading();
        et_msg_code_login.requestFocus();
        LoginHelper.startCountdown(tv_msg_code_login, et_tel_phone_login, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked(View view) {
        tel = et_tel_phone_login.getText().toString().trim();
        msgCode = et_msg_code_login.getText().toString().trim();
        password = et_password_login.getText().toString().trim();
        confirmPassword = et_confirm_password_login.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_msg_code_login:
                //send msg code
                bindPresenter();
                break;
            case R.id.btn_reset_finish:
                //submit reset password
                if (TextUtils.isEmpty(tel)) {
                    JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_tel), Toast.LENGTH_SHORT));
                } else {
                    //进行密码重置
                    getCachedPresenter();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: tel format, code, password, confirmation, then equality. The first
     * failure shows its toast and stops. For example, a valid tel, a filled code, password "a1"
     * and confirmation "a2" reach the last check and show the mismatch toast.
     */
    public void validateAndReset() {
        dismissLoading();
        if (PhoneUtils.isValidPhone(tel)) {
            if (TextUtils.isEmpty(msgCode)) {
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_msg_code), Toast.LENGTH_SHORT));
                return;
            } else if (TextUtils.isEmpty(password)) {
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_password), Toast.LENGTH_SHORT));
            } else if (TextUtils.isEmpty(confirmPassword)) {
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_password_again), Toast.LENGTH_SHORT));
            } else if (password.equals(confirmPassword)) {
                initPresenter();
            } else {
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.two_password_no_same), Toast.LENGTH_SHORT));
            }
        } else {
            JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.no_tel_phone), Toast.LENGTH_SHORT));
        }
    }

    public void onResetSuccess(List<LoginBean.DataBean> data) {
        dismissLoading();
        // userId keeps its previous value, empty at first, when the reply has no list, an empty
        // list, or a first entry without an id.
        if (data != null && data.size() > 0) {
            if (data.get(0) != null && data.get(0).getId() != null) {
                userId = data.get(0).getId();
            }
        }
        // Values stored under the jpush keys, defaulting to empty, are passed along with the tel,
        // new password and user id.
        UserLoginHelper.loginIm((String) SpUtil.get("jpush_username", ""),
                (String) SpUtil.get("jpush_password", ""),
                true, tel, password, "", userId, "0");
        finish();
        JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.password_reset_success), Toast.LENGTH_SHORT));
    }
}
