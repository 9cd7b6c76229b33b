/*
 * Supplies the BaseBean type that SendSmsCallback passes to Gson when it parses the SMS code
 * response.
 */
package com.galnenia.app.ui.login.register;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class SendSmsTypeToken extends TypeToken<BaseBean> {
    final SendSmsCallback owner;

    SendSmsTypeToken(SendSmsCallback sendSmsCallback) {
        this.owner = sendSmsCallback;
    }
}
