/*
 * Gives InquiryDetailAdapter a single row shape: every item reports view type 0 whatever its
 * position, and any view type maps to the org inquiry details title layout.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;

class InquiryDetailTypeProvider implements com.aspsine.irecyclerview.d.a.e_2<InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean> {
    InquiryDetailTypeProvider() {
    }

    @Override
    public int a(int itemType) {
        return R.layout.item_title_org_inquiry_details;
    }

    @Override
    public int a(int position, InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean orgInquiryDetailsBean) {
        return 0;
    }
}
