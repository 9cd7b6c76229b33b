/*
 * Copies the password field into LoginActivity.password after every edit; the before and on
 * callbacks do nothing.
 */
package com.galnenia.app.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 密码输入框监听：输入时同步 LoginActivity 的 password
 */
class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // trim cuts only the ends: "  ab c " becomes "ab c", and a field of only spaces gives "".
        activity.password = editable.toString().trim();
    }
}
