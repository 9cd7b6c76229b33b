/*
 * List adapter for inquiry detail rows, built on the irecyclerview base adapter with
 * InquiryDetailsItemDelegate supplying its single layout. The bind method a first flattens each
 * bean into local strings, a date and an image URL list, replacing each null with an empty value.
 * It then writes these into the row. The value of d decides whether the status text is overridden
 * or the row gets a click handler that opens the order detail page.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galnenia.app.R;
import com.galnenia.app.custom.NoScrollGridView;
import com.galnenia.app.ui.bean.InquiryDetailsBean;
import com.galnenia.app.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class InquiryDetailsAdapter extends com.aspsine.irecyclerview.d.a.d_2<InquiryDetailsBean.DataBean> {

    public InquiryDetailsAdapter(Context context, List<InquiryDetailsBean.DataBean> datas, String mRefreshName) {
        super(context, datas, mRefreshName, new InquiryDetailsItemDelegate());

    }

    /**
     * The order id becomes the listener's inquiryId, the dealer user name its target prefix, and
     * the inquiry number its target suffix.
     */
    private void bindOrderClick(LinearLayout container, String supplierId, String supplierUsername, String inquiryno) {
        container.setOnClickListener(new InquiryDetailClickListener(this, supplierId, supplierUsername, inquiryno));
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, InquiryDetailsBean.DataBean item) {
        // Every local starts empty, so a null item or a null order still binds a blank row with no
        // images.
        String inquiryno = "";
        String inquiryContent = "";
        long creatDate = 0L;
        String mSupplierId = "";
        String mStrStatus = "";
        String mSupplierUsername = "";
        String orderno = "";
        List<String> mImages = new ArrayList<>();
        if (item != null) {

            if (item.getOrder() != null) {
                inquiryno = (item.getOrder().getInquiryno() != null) ? item.getOrder().getInquiryno() : "";
                inquiryContent = (item.getOrder().getOrgindetail() != null) ? item.getOrder().getOrgindetail() : "";
                // creatDate stays 0 when there is no order, and that 0 is still passed to
                // TimeUtil.formatDateTime below.
                creatDate = (0L != item.getOrder().getCreatedate()) ? item.getOrder().getCreatedate() : 0L;
                mSupplierId = (item.getOrder().getId() != null) ? item.getOrder().getId() : "";
                mSupplierUsername = (item.getOrder().getDealusername() != null) ? item.getOrder().getDealusername() : "";
                orderno = (item.getOrder().getInquiryno() != null) ? item.getOrder().getInquiryno() : "";

            }
            mStrStatus = (item.getOrderStatusStr() != null) ? item.getOrderStatusStr() : "";
            if (item.getOrderImages() != null) {
                // Only the first entry is checked. When it and its URL are non-null, each entry's
                // URL is added in list order.
                if (item.getOrderImages().size() > 0 && item.getOrderImages().get(0) != null) {
                    if (item.getOrderImages().get(0).getImageurl() != null) {
                        for (int i = 0; i < item.getOrderImages().size(); i++) {
                            mImages.add(item.getOrderImages().get(i).getImageurl());
                        }

                    }
                }

            }
        }

        LinearLayout container = (LinearLayout) holder.a(R.id.ll_container_inquiry);
        holder.b(R.id.tv_inquiry_order_number, inquiryno);
        // From the inquiry tab the status is always shown as committed; from orders the item opens the detail page
        if (d.equals("from_tab_inquiry")) {
            mStrStatus = a.getResources().getString(R.string.commited);
        } else if (d.equals("from_order_inquiry")) {
            bindOrderClick(container, mSupplierId, mSupplierUsername, orderno);
        }
        holder.b(R.id.tv_inquiry_order_status, mStrStatus);
        holder.b(R.id.tv_inquiry_order_content, inquiryContent);
        holder.b(R.id.tv_inquiry_order_time, TimeUtil.formatDateTime(Long.valueOf(creatDate)));
        NoScrollGridView gridView = (NoScrollGridView) holder.a(R.id.gridview);
        // The grid appears only when at least one URL was collected. A new SimplePhotoGridAdapter
        // is created on every bind and then handed the URLs.
        if (mImages.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            SimplePhotoGridAdapter adapter = new SimplePhotoGridAdapter(a, 9, null);
            gridView.setAdapter(adapter);
            adapter.a(mImages);
        } else {
            gridView.setVisibility(View.GONE);
        }
    }
}
