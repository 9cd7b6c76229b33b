/*
 * Supplies the LoginBean type that UserRegisterCallback passes to Gson when it parses the register
 * response.
 */
package com.galnenia.app.ui.login.register;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.LoginBean;

class LoginBeanTypeToken extends TypeToken<LoginBean> {
    final UserRegisterCallback owner;

    LoginBeanTypeToken(UserRegisterCallback userRegisterCallback) {
        this.owner = userRegisterCallback;
    }
}
