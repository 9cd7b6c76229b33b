/*
 * Declares the callback through which the list screen's network results come back: a loaded list,
 * an error message, or a confirmed deletion.
 */
package com.galnenia.app.ui.my.address.list;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

import java.util.List;

public interface ReceiveAddressModel extends BaseModel {
    public interface ReceiveAddressCallback {
        void showList(List<ReceiveAddressBean.DataBean> list);
        void showError(String message);

        void removeAddress(String addressId);
    }
}
