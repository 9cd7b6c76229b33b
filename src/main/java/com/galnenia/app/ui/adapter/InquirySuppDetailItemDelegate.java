/*
 * Item delegate for InquirySuppDetailAdapter: every view type maps to item_inquiry_supp_detail,
 * and every item reports type 0, so all rows share that layout.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;

class InquirySuppDetailItemDelegate implements com.aspsine.irecyclerview.d.a.e_2<InquirySuppOrderDetailBean.DataBean.QuoteDetailsBean> {

    @Override
    public int a(int viewType) {
        return R.layout.item_inquiry_supp_detail;
    }

    @Override
    public int a(int position, InquirySuppOrderDetailBean.DataBean.QuoteDetailsBean item) {
        return 0;
    }
}
