/*
 * Subclassing TypeToken lets getType() give Gson the BaseBean type in
 * BaseResultCallback.onSuccess; the owner is only stored.
 */
package com.galnenia.app.ui.login;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseResultTypeToken extends TypeToken<BaseBean> {

  final BaseResultCallback owner;

  BaseResultTypeToken(
      BaseResultCallback owner) {
    this.owner = owner;
  }
}
