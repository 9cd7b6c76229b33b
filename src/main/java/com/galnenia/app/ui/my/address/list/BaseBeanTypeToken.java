/*
 * Gives Gson the BaseBean type that AddressDeleteCallback parses the delete reply into.
 */
package com.galnenia.app.ui.my.address.list;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanTypeToken extends TypeToken<BaseBean> {
  final AddressDeleteCallback outer;

  BaseBeanTypeToken(AddressDeleteCallback outer) {
    this.outer = outer;
  }
}
