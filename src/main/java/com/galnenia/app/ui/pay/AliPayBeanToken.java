/*
 * A Gson TypeToken for AliPayBean, used by PayResultCallback to parse replies when payType is "1".
 */
package com.galnenia.app.ui.pay;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.AliPayBean;

class AliPayBeanToken extends TypeToken<AliPayBean> {
  final PayResultCallback callback;

  AliPayBeanToken(PayResultCallback callback) {
    super();
    this.callback = callback;
  }
}
