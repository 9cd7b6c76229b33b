/*
 * Butter Knife binding for ForgetPasswordActivity. The constructor looks up each view by id and
 * stores it in the matching activity field. It also sends clicks on the code and finish views to
 * onViewClicked through debouncing listeners. unbind undoes this by clearing the fields and
 * listeners, and may be called only once per binding.
 */
package com.galnenia.app.ui.login.forget;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View msgCodeView;

  private View resetView;

  /**
   * Each required lookup throws an exception naming the field if the layout lacks that id, so the
   * layout must contain all nine views.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_tel_phone_login = Utils.findRequiredViewAsType(source, R.id.et_tel_phone_login, "field 'et_tel_phone_login'",ClearAutoCompleteTextView.class);
    target.ll_msg_code_container = Utils.findRequiredViewAsType(source, R.id.ll_msg_code_container, "field 'll_msg_code_container'",LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_code_login, "field 'tv_msg_code_login' and method 'onViewClicked'");
    target.tv_msg_code_login = Utils.castView(view, R.id.tv_msg_code_login, "field 'tv_msg_code_login'",TextView.class);
    // Kept so that unbind can remove this listener later.
    msgCodeView = view;
    view.setOnClickListener(new MsgCodeClickListener(this, target));
    target.et_msg_code_login = Utils.findRequiredViewAsType(source, R.id.et_msg_code_login, "field 'et_msg_code_login'",EditText.class);
    target.tv_password_title = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tv_password_title'",TextView.class);
    target.et_password_login = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'et_password_login'",EditText.class);
    target.tv_confirm_password_title = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password_title, "field 'tv_confirm_password_title'",TextView.class);
    target.et_confirm_password_login = Utils.findRequiredViewAsType(source, R.id.et_confirm_password_login, "field 'et_confirm_password_login'",EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_finish, "field 'btn_reset_finish' and method 'onViewClicked'");
    target.btn_reset_finish = Utils.castView(view, R.id.btn_reset_finish, "field 'btn_reset_finish'",Button.class);
    resetView = view;
    view.setOnClickListener(new ResetFinishClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel_phone_login = null;
    target.ll_msg_code_container = null;
    target.tv_msg_code_login = null;
    target.et_msg_code_login = null;
    target.tv_password_title = null;
    target.et_password_login = null;
    target.tv_confirm_password_title = null;
    target.et_confirm_password_login = null;
    target.btn_reset_finish = null;

    // The listeners reference the activity; detaching them keeps the views from holding onto it
    // after unbind.
    msgCodeView.setOnClickListener(null);
    msgCodeView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
