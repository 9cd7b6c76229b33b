/*
 * Model contract for the address editor; its callback reports either a failure text or the loaded
 * address.
 */
package com.galnenia.app.ui.my.address.edit;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

public interface ReceiveAddressEditModel extends BaseModel {
    interface ModelCallback{
        void onFailed(String failed);
        void onAddressLoaded(ReceiveAddressBean.DataBean address);
    }
}
