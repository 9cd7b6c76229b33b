/*
 * Builds the parameter map for saving a receive address and sends it through HttpUtil to either
 * the add or the update endpoint. The reply goes to AddressSaveCallback, which reports through the
 * callback field, so setCallback must be called before saveAddress, as AddressEditPresenter does.
 */
package com.galnenia.app.ui.my.address.edit;

import android.text.TextUtils;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class AddressEditModelImpl implements ReceiveAddressEditModel {
    ModelCallback callback;

    public void setCallback(ModelCallback callback) {
        this.callback = callback;
    }

    public void saveAddress(String addressId,String userName, String phone, String province, String city, String region, String town, String address, boolean isDefault) {
        String userId = (String) SpUtil.get("userid","");
        String url;
        String flag;
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("addressId",addressId);
        map.put("receiveUser",userName);
        map.put("receiveTel",phone);
        map.put("province",province);
        map.put("city",city);
        map.put("area",region);
        map.put("town",town);
        map.put("details",address);
        map.put("isDefault",String.valueOf(isDefault));
        // A non-empty addressId updates that record; null or "" uses the add endpoint instead.
        // Every key, including addressId and isDefault as "true" or "false", is sent in both
        // cases.
        if(!TextUtils.isEmpty(addressId)){//更新地址
            url = "v1/address/updateUserAddressList";
            flag="ADDRESS_UPDATE_USER_ADDRESS";
        }else{
            url = "v1/address/addUserAddress";
            flag="ADDRESS_ADDUSER_ADDRESS";
        }
       HttpUtil.get(0,AppConfig.baseUrl+url,map,flag,new AddressSaveCallback(this));

    }
}
