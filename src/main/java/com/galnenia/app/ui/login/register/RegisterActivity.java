/*
 * Register screen that drives a three-step flow through RegisterPresenter. The register button
 * sends a user check, and a passing check calls validateInput. Once the input passes local
 * validation, the register request is sent, and its data reaches onUserCheckResult, which
 * navigates on. The code button requests an SMS code, and a successful send starts a countdown.
 * Every request shows a loading indicator, and showToast or the matching success method dismisses
 * it. The request methods read telPhone, msgCode and password, which onViewClicked refreshes on
 * every click.
 */
package com.galnenia.app.ui.login.register;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.galnenia.app.util.PhoneUtils;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {


    /**
     * Assigned by RegisterActivity_ViewBinding and set back to null by its unbind, so they hold
     * views only between those two calls.
     */
    ClearAutoCompleteTextView et_tel_phone_login;
    LinearLayout ll_msg_code_container;
    TextView tv_msg_code_login;
    EditText et_msg_code_login;
    TextView tv_password_title;
    EditText et_password_login;
    Button btn_register;
    TextView tv_security;
    TextView tv_call_phone;

    /**
     * 电话号码
     */
    private String telPhone = "";
    /**
     * 验证码
     */
    private String msgCode = "";
    /**
     * 密码
     */
    private String password = "";
    /**
     * 注册返回的用户id
     */
    private String userId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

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
        layout.setTitleWithColor(R.string.register_tel_phone, R.color._2f2725);
        layout.setToolbarBackground(R.color.statusBar_white);

        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    protected void initListeners() {
        // Registration needs the SMS code row, so it is shown here, and the password hint asks for
        // a confirmation.
        ll_msg_code_container.setVisibility(View.VISIBLE);
        et_password_login.setHint(getResources().getString(R.string.pls_hint_confirm_password));

        String security_msg = getResources().getString(R.string.user_service_agreement);
        applyAgreementSpans(security_msg, tv_security);
    }

    // The first 11 characters are grey plain text, the rest is a clickable link to the agreement.
    private void applyAgreementSpans(String text, TextView view) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(text);
        // Characters 0 to 10 turn grey, and everything from index 11 to the end becomes the link.
        // The text must be at least 11 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._999999)), 0, 11, 0);
        spannableString.setSpan(new ServiceAgreementSpan(this), 11,
                text.length(), 1);
        spannableString.setSpan(new PrimaryColorUnderlineSpan(this), 11,
                text.length(), 1);
        spannableStringBuilder.append(spannableString);
        view.setText(spannableStringBuilder);
        // Without LinkMovementMethod, taps never reach ServiceAgreementSpan.onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Last step of the register button: sends the register request with the values captured at the
     * last click.
     */
    public void initPresenter() {
        showLoading();
        if (presenter != null)
            presenter.requestRegister(telPhone, msgCode, password);
    }

    /**
     * Shared end point for server messages and errors. Loading is dismissed before the empty
     * check, so the indicator still goes away when the message is null or empty.
     */
    public void showToast(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message))
            JMMIAgent.showToast(Toast.makeText(this, message, Toast.LENGTH_SHORT));
    }

    /**
     * Asks the server for an SMS code. No local phone check happens here, so the server's reply
     * decides.
     */
    public void bindPresenter() {
        showLoading();
        if (presenter != null)
            presenter.requestSmsCode(telPhone);
    }

    /**
     * First step of the register button. A code 0 reply leads back into validateInput.
     */
    public void getCachedPresenter() {
        showLoading();
        if (presenter != null) {
            presenter.requestUserCheck(telPhone);
        }
    }

    /**
     * Runs after the SMS is sent: moves focus to the code field and starts the countdown on the
     * code view.
     */
    public void onSmsSent() {
        dismissLoading();
        et_msg_code_login.requestFocus();
        LoginHelper.startCountdown(tv_msg_code_login, et_tel_phone_login, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives the data list from the register response. Only the first element is used. A null id
     * keeps the previous userId. For example, an empty list leaves userId as "" and the flag
     * false, and navigation still happens.
     */
    public void onUserCheckResult(List<LoginBean.DataBean> dataBeans) {
        dismissLoading();
        boolean containsQuoteVehicle = false;
        if (dataBeans != null && dataBeans.size() > 0 && dataBeans.get(0) != null) {
            if (dataBeans.get(0).getId() != null)
                userId = dataBeans.get(0).getId();
            containsQuoteVehicle = dataBeans.get(0).isQuoteUser();
        }
        LoginHelper.navigateAfterLogin(this, telPhone, password, userId, containsQuoteVehicle);
    }

    /**
     * Checks run in order: phone format, then code, then password. The first failure shows its
     * toast and stops. Example: a valid phone with an empty code shows pls_input_msg_code and
     * sends no request.
     */
    public void validateInput() {
        dismissLoading();
        if (PhoneUtils.isValidPhone(telPhone)) {
            if (TextUtils.isEmpty(msgCode))
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_msg_code), Toast.LENGTH_SHORT));
            else if (TextUtils.isEmpty(password))
                JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_password), Toast.LENGTH_SHORT));
            else initPresenter();
        } else {
            JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.no_tel_phone), Toast.LENGTH_SHORT));

        }

    }

    /**
     * Inputs are trimmed and stored on every click, so the later asynchronous steps use the values
     * from the time of the click.
     */
    public void onViewClicked(View view) {
        telPhone = et_tel_phone_login.getText().toString().trim();
        msgCode = et_msg_code_login.getText().toString().trim();
        password = et_password_login.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_msg_code_login:
                bindPresenter();
                break;
            // No action for this view.
            case R.id.tv_call_phone:
                break;
            case R.id.btn_register:
                // Only emptiness is checked here. The phone format is checked in validateInput,
                // after the user check returns.
                if (TextUtils.isEmpty(telPhone))
                    JMMIAgent.showToast(Toast.makeText(this, getResources().getString(R.string.pls_input_tel), Toast.LENGTH_SHORT));
                else
                    getCachedPresenter();
                break;
        }
    }
}
