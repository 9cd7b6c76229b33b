/*
 * Captures BaseBean as a Gson type so ConfirmReceiveCallback can deserialize a response body into
 * it.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseTypeToken extends TypeToken<BaseBean> {
  final ConfirmReceiveCallback callback;

  BaseTypeToken(ConfirmReceiveCallback callback) {
    this.callback = callback;
  }
}
