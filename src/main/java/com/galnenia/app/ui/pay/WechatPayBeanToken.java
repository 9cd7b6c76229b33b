/*
 * A Gson TypeToken for WechatPayBean, used by PayResultCallback for every reply whose payType is
 * not "1".
 */
package com.galnenia.app.ui.pay;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.WechatPayBean;

class WechatPayBeanToken extends TypeToken<WechatPayBean> {
  final PayResultCallback callback;

  WechatPayBeanToken(PayResultCallback callback) {
    super();
    this.callback = callback;
  }
}
