/*
 * Subclassing TypeToken lets getType() give Gson the LoginBean type; the LoginDataCallback owner
 * is only stored.
 */
package com.galnenia.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.LoginBean;

class LoginDataTypeToken extends TypeToken<LoginBean> {

  final LoginDataCallback owner;

  LoginDataTypeToken(
      LoginDataCallback owner) {
    this.owner = owner;
  }
}
