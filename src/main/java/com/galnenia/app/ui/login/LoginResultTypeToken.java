/*
 * Subclassing TypeToken lets getType() give Gson the LoginBean type in LoginResultCallback; the
 * owner is only stored.
 */
package com.galnenia.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.LoginBean;

class LoginResultTypeToken extends TypeToken<LoginBean> {

  final LoginResultCallback owner;

  LoginResultTypeToken(
      LoginResultCallback owner) {
    this.owner = owner;
  }
}
