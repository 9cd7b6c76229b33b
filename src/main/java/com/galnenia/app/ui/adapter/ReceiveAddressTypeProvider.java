/*
 * Supplies one row type for receive-address lists: every item reports view type 0, and any view
 * type maps to the item_receive_address layout.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

class ReceiveAddressTypeProvider implements com.aspsine.irecyclerview.d.a.e_2<ReceiveAddressBean.DataBean> {
    ReceiveAddressTypeProvider() {
    }

    @Override
    public int a(int itemType) {
        return R.layout.item_receive_address;
    }

    @Override
    public int a(int position, ReceiveAddressBean.DataBean dataBean) {
        return 0;
    }
}
