/*
 * Binds the register layout's views to RegisterActivity fields and installs debounced click
 * listeners on the code view, the register button and the call phone view. The constructor wires
 * everything up. unbind clears the activity fields and detaches the listeners, and it may run only
 * once per binding.
 */
package com.galnenia.app.ui.login.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private RegisterActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View msgCodeClickView;
    private View registerClickView;
    private View callPhoneClickView;

    /**
     * Each findRequired call throws if the id is missing from source; the description string
     * appears in that error.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.et_tel_phone_login = Utils.findRequiredViewAsType(source, R.id.et_tel_phone_login, "field 'et_tel_phone_login'", ClearAutoCompleteTextView.class);
        target.ll_msg_code_container = Utils.findRequiredViewAsType(source, R.id.ll_msg_code_container, "field 'll_msg_code_container'", LinearLayout.class);
        // Clickable views are looked up once as a plain View, then cast for the field. The same
        // instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_msg_code_login, "field 'tv_msg_code_login' and method 'onViewClicked'");
        target.tv_msg_code_login = Utils.castView(view, R.id.tv_msg_code_login, "field 'tv_msg_code_login'", TextView.class);
        msgCodeClickView = view;
        view.setOnClickListener(new MsgCodeClickListener(this, target));
        target.et_msg_code_login = Utils.findRequiredViewAsType(source, R.id.et_msg_code_login, "field 'et_msg_code_login'", EditText.class);
        target.tv_password_title = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tv_password_title'", TextView.class);
        target.et_password_login = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'et_password_login'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onViewClicked'");
        target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
        registerClickView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));
        // The field name differs from its id: tv_security is bound to tv_user_service_agreement.
        target.tv_security = Utils.findRequiredViewAsType(source, R.id.tv_user_service_agreement, "field 'tv_security'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tv_call_phone' and method 'onViewClicked'");
        target.tv_call_phone = Utils.castView(view, R.id.tv_call_phone, "field 'tv_call_phone'", TextView.class);
        callPhoneClickView = view;
        view.setOnClickListener(new CallPhoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind call fails here instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_tel_phone_login = null;
        target.ll_msg_code_container = null;
        target.tv_msg_code_login = null;
        target.et_msg_code_login = null;
        target.tv_password_title = null;
        target.et_password_login = null;
        target.btn_register = null;
        target.tv_security = null;
        target.tv_call_phone = null;

        // Removing the listeners drops their references to the activity.
        msgCodeClickView.setOnClickListener(null);
        msgCodeClickView = null;
        registerClickView.setOnClickListener(null);
        registerClickView = null;
        callPhoneClickView.setOnClickListener(null);
        callPhoneClickView = null;
    }
}
