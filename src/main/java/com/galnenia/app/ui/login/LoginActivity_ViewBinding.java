/*
 * Wires LoginActivity's layout to its fields and click handling. The constructor looks up each
 * required view by id, casts it and stores it in the activity. For the seven clickable views it
 * also attaches a debouncing listener that calls onViewClicked, and keeps the view so unbind can
 * detach that listener later. unbind may run only once; it clears the activity's view fields and
 * the listeners so neither side keeps the other reachable.
 */
package com.galnenia.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;
import com.galnenia.app.custom.ClearAutoCompleteTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewPswLogin;

  private View viewAccountPassword;

  private View viewForgetPassword;

  private View viewLogin;

  private View viewFirstRegister;

  private View viewCallPhone;

  private View viewMsgCode;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its activity field, remembered, and given its
    // own listener class; every listener ends in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "field 'tv_psw_login' and method 'onViewClicked'");
    target.tv_psw_login = Utils.castView(view, R.id.tv_psw_login, "field 'tv_psw_login'", TextView.class);
    viewPswLogin = view;
    view.setOnClickListener(new PswLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_account_password_login, "field 'tv_account_password_login' and method 'onViewClicked'");
    target.tv_account_password_login = Utils.castView(view, R.id.tv_account_password_login, "field 'tv_account_password_login'", TextView.class);
    viewAccountPassword = view;
    view.setOnClickListener(new AccountPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_first_register, "field 'btn_first_register' and method 'onViewClicked'");
    target.btn_first_register = Utils.castView(view, R.id.btn_first_register, "field 'btn_first_register'", Button.class);
    viewFirstRegister = view;
    view.setOnClickListener(new FirstRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tv_call_phone' and method 'onViewClicked'");
    target.tv_call_phone = Utils.castView(view, R.id.tv_call_phone, "field 'tv_call_phone'", TextView.class);
    viewCallPhone = view;
    view.setOnClickListener(new CallPhoneClickListener(this, target));
    // Views without click handling are only found and cast.
    target.et_tel_phone_login = Utils.findRequiredViewAsType(source, R.id.et_tel_phone_login, "field 'et_tel_phone_login'", ClearAutoCompleteTextView.class);
    target.ll_password_container = Utils.findRequiredViewAsType(source, R.id.ll_password_container, "field 'll_password_container'", LinearLayout.class);
    target.et_password_login = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'et_password_login'", EditText.class);
    target.ll_msg_code_container = Utils.findRequiredViewAsType(source, R.id.ll_msg_code_container, "field 'll_msg_code_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_code_login, "field 'tv_msg_code_login' and method 'onViewClicked'");
    target.tv_msg_code_login = Utils.castView(view, R.id.tv_msg_code_login, "field 'tv_msg_code_login'", TextView.class);
    viewMsgCode = view;
    view.setOnClickListener(new MsgCodeClickListener(this, target));
    target.et_msg_code_login = Utils.findRequiredViewAsType(source, R.id.et_msg_code_login, "field 'et_msg_code_login'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of reaching the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a failure further down still leaves the binding marked as
    // cleared.
    this.target = null;

    target.tv_psw_login = null;
    target.tv_account_password_login = null;
    target.tv_forget_password = null;
    target.btn_login = null;
    target.btn_first_register = null;
    target.tv_call_phone = null;
    target.et_tel_phone_login = null;
    target.ll_password_container = null;
    target.et_password_login = null;
    target.ll_msg_code_container = null;
    target.tv_msg_code_login = null;
    target.et_msg_code_login = null;

    // Detaching the listeners drops the views' references to the listeners, which hold this
    // binding and the activity.
    viewPswLogin.setOnClickListener(null);
    viewPswLogin = null;
    viewAccountPassword.setOnClickListener(null);
    viewAccountPassword = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFirstRegister.setOnClickListener(null);
    viewFirstRegister = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewMsgCode.setOnClickListener(null);
    viewMsgCode = null;
  }
}
