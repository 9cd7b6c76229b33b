/*
 * Subclassing TypeToken lets getType() give Gson the BaseBean type; the UserCheckCallback passed
 * in is only stored.
 */
package com.galnenia.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseDataTypeToken extends TypeToken<BaseBean> {

  final UserCheckCallback owner;

  BaseDataTypeToken(
      UserCheckCallback owner) {
    this.owner = owner;
  }
}
