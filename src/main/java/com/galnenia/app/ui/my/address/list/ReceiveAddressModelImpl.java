/*
 * Sends the list and delete requests for the stored user id, each with its own reply handler. Both
 * handlers report through callback, so setCallback must be called first, as
 * ReceiveAddressPresenter does.
 */
package com.galnenia.app.ui.my.address.list;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class ReceiveAddressModelImpl implements ReceiveAddressModel {
    ReceiveAddressCallback callback;

    public void loadAddresses() {
        // When no userid is stored, the default "" is sent unchanged.
        String userId = (String) SpUtil.get("userid","");
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        HttpUtil.get(0,AppConfig.baseUrl+"v1/address/getUserAddressList",map,"GET_USER_ADDRESS_LIST",new ReceiveAddressListCallback(this));

    }

    public void setCallback(ReceiveAddressCallback callback) {
        this.callback = callback;
    }

    public void deleteAddress(String addressId) {
        String userId = (String) SpUtil.get("userid","");
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("addressId",addressId);
        // addressId is also given to the handler so that a success can remove that entry locally.
        HttpUtil.get(0,AppConfig.baseUrl+"v1/address/delUserAddress",map,"DEL_USER_ADDRESS",new AddressDeleteCallback(this,addressId));

    }
}
