/*
 * Gives Gson the ReceiveAddressBean type that ReceiveAddressListCallback uses to parse the address
 * list reply.
 */
package com.galnenia.app.ui.my.address.list;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

class ReceiveAddressBeanTypeToken extends TypeToken<ReceiveAddressBean> {
  final ReceiveAddressListCallback outer;

  ReceiveAddressBeanTypeToken(ReceiveAddressListCallback outer) {
    this.outer = outer;
  }
}
