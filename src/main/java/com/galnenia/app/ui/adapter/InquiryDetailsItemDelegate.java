/*
 * Item delegate for InquiryDetailsAdapter: every view type maps to item_inquiry_details, and every
 * item reports type 0.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InquiryDetailsBean;

class InquiryDetailsItemDelegate implements com.aspsine.irecyclerview.d.a.e_2<InquiryDetailsBean.DataBean> {

    @Override
    public int a(int viewType) {
        return R.layout.item_inquiry_details;
    }

    @Override
    public int a(int position, InquiryDetailsBean.DataBean item) {
        return 0;
    }
}
