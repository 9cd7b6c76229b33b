/*
 * Item delegate for InvoiceBean rows: every view type maps to item_receive_address, and every item
 * reports type 0.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InvoiceBean;

class ReceiveAddressItemDelegate implements com.aspsine.irecyclerview.d.a.e_2<InvoiceBean.DataBean> {

    @Override
    public int a(int viewType) {
        return R.layout.item_receive_address;
    }

    @Override
    public int a(int position, InvoiceBean.DataBean item) {
        return 0;
    }
}
