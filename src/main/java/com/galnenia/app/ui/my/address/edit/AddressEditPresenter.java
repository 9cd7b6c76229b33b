/*
 * Connects the edit fragment to AddressEditModelImpl. saveAddress registers this presenter as the
 * model's callback and then forwards every field, and each result is relayed to the view only
 * while one is attached.
 */
package com.galnenia.app.ui.my.address.edit;

import com.galnenia.app.ui.bean.ReceiveAddressBean;

public class AddressEditPresenter extends ReceiveAddressEditBasePresenter<ReceiveAddressEditFragment,AddressEditModelImpl> implements ReceiveAddressEditModel.ModelCallback {
    @Override
    public void onAddressLoaded(ReceiveAddressBean.DataBean addressBean) {
        if(view!=null)
            view.onAddressSaved(addressBean);
    }

    @Override
    public void onFailed(String message) {
        if(view!=null)
            view.showMessage(message);
    }

    public void saveAddress(String addressId,String userName, String phone, String province, String city, String region, String town, String address, boolean isDefault){
        // With no model attached the save is skipped silently, and the view gets no reply either
        // way.
        if(model!=null){
            model.setCallback(this);
            model.saveAddress(addressId,userName,phone,province,city,region,town,address,isDefault);
        }
    }
}
