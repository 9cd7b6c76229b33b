/*
 * Connects ReceiveAddressFragment to ReceiveAddressModelImpl. Each request first registers this
 * presenter as the model's callback, and each result is passed to the view only while one is
 * attached; otherwise it is dropped.
 */
package com.galnenia.app.ui.my.address.list;

import com.galnenia.app.ui.bean.ReceiveAddressBean;

import java.util.List;

public class ReceiveAddressPresenter extends ReceiveAddressBasePresenter<ReceiveAddressFragment, ReceiveAddressModelImpl> implements ReceiveAddressModel.ReceiveAddressCallback {
    @Override
    public void showList(List<ReceiveAddressBean.DataBean> list) {
        if(view!=null)
            view.showList(list);
    }

    @Override
    public void showError(String message) {
        if(view!=null)
            view.showError(message);
    }

    @Override
    public void removeAddress(String addressId) {
        if(view!=null)
            view.removeAddress(addressId);
    }

    public void deleteAddress(String addressId){
        // Without a model the request is skipped silently, and the view gets no reply.
        if(model!=null){
            model.setCallback(this);
            model.deleteAddress(addressId);
        }
    }

    public void loadAddresses(){
        if(model!=null){
            model.setCallback(this);
            model.loadAddresses();
        }
    }
}
