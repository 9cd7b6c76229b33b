/*
 * Gives Gson the ReceiveAddressBean type that AddressSaveCallback parses the save reply into.
 */
package com.galnenia.app.ui.my.address.edit;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

class AddressEditTypeToken extends TypeToken<ReceiveAddressBean> {
  final AddressSaveCallback outer;

  AddressEditTypeToken(AddressSaveCallback outer) {
    this.outer = outer;
  }
}
