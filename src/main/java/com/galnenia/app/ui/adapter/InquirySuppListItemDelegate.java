/*
 * Item delegate for InquirySuppListAdapter: every view type maps to item_inquiry_supp_list, and
 * every item reports type 0.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InquirySuppOrderListBean;

class InquirySuppListItemDelegate implements com.aspsine.irecyclerview.d.a.e_2<InquirySuppOrderListBean.DataBean> {

    @Override
    public int a(int viewType) {
        return R.layout.item_inquiry_supp_list;
    }

    @Override
    public int a(int position, InquirySuppOrderListBean.DataBean item) {
        return 0;
    }
}
