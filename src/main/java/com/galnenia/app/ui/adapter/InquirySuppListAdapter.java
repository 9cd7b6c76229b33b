/*
 * List adapter for a supplier's inquiry list, built on the irecyclerview base adapter with
 * InquirySuppListItemDelegate supplying one layout. The bind method a reads each bean into
 * null-safe locals and writes the texts. It then uses the integer status to choose which blocks of
 * the row are enabled. Finally, it makes the whole row open InquirySuppOrderDetailActivity through
 * an InquirySuppListClickListener that carries the inquiry id.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnenia.app.R;
import com.galnenia.app.custom.NoScrollGridView;
import com.galnenia.app.ui.bean.InquirySuppOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class InquirySuppListAdapter extends com.aspsine.irecyclerview.d.a.d_2<InquirySuppOrderListBean.DataBean> {

    public InquirySuppListAdapter(Context context, List<InquirySuppOrderListBean.DataBean> datas, String mRefreshName) {
        super(context, datas, mRefreshName, new InquirySuppListItemDelegate());
    }

    private void bindInquiryClick(LinearLayout container, String inquiryId) {
        container.setOnClickListener(new InquirySuppListClickListener(this, inquiryId));
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, InquirySuppOrderListBean.DataBean item) {
        // A null item binds as status 0. The texts are empty, true goes to the remarks and
        // end-time blocks, and false goes to the count, contract and delivery blocks.
        String inquiryNoStr = "";
        String statusStr = "";
        String inquiryEndTime = "";
        int inquiryStatus = 0;
        int quoteDetailsCount = 0;
        String quoteDetailsCountStr = "";
        String mentionRemarks = "";
        String inquiryId = "";
        String deliveryadddetail = "";
        List<String> mImages = new ArrayList<>();
        String deliverdata = "";
        if (item != null) {

            inquiryNoStr = (item.getInquiryNo() != null) ? item.getInquiryNo() : "";
            statusStr = (item.getStatusStr() != null) ? item.getStatusStr() : "";
            inquiryEndTime = (item.getQuoteEndTimeStr() != null) ? item.getQuoteEndTimeStr() : "";
            inquiryStatus = (0 != item.getStatus()) ? item.getStatus() : 0;
            quoteDetailsCount = (0 != item.getQuoteDetailsCount()) ? item.getQuoteDetailsCount() : 0;
            // The count text is built only for a non-zero count: a count of 3 puts 3 between the
            // two fixed phrases, and 0 leaves the text empty.
            quoteDetailsCountStr = (0 != quoteDetailsCount) ? "你已报价" + quoteDetailsCount + "个规格" : "";
            mentionRemarks = (item.getMentionRemarks() != null) ? item.getMentionRemarks() : "";
            inquiryId = (item.getInquiryId() != null) ? item.getInquiryId() : "";
            // The first test is on a constant empty string and always passes, so only the null
            // check decides the address.
            deliveryadddetail = (TextUtils.isEmpty("") && item.getDeliveryadddetail() != null) ? item.getDeliveryadddetail() : "";
            deliverdata = (item.getDeliverDataStr() != null) ? item.getDeliverDataStr() : "";
            if (item.getContracts() != null) {
                // Only the first contract is checked. When it and its file URL are non-null, each
                // contract's URL is added in order.
                if (item.getContracts().size() > 0 && item.getContracts().get(0) != null) {
                    if (item.getContracts().get(0).getFileurl() != null) {
                        for (int i = 0; i < item.getContracts().size(); i++) {
                            mImages.add(item.getContracts().get(i).getFileurl());
                        }

                    }
                }

            }
        }

        LinearLayout container = (LinearLayout) holder.a(R.id.ll_container_inquiry);
        holder.b(R.id.tv_inquiry_order_number, inquiryNoStr);
        holder.b(R.id.tv_inquiry_order_status, statusStr);
        holder.b(R.id.tv_inquiry_quote_end_time, inquiryEndTime);
        holder.b(R.id.tv_quote_count, quoteDetailsCountStr);
        holder.b(R.id.tv_mention_remarks, mentionRemarks);
        holder.b(R.id.tv_goods_delivery_address, deliveryadddetail);
        holder.b(R.id.tv_goods_delivery_date, deliverdata);


        // Statuses 0 to 2 pass true for the remarks, and 3 or above pass false.
        if (inquiryStatus <= 2) {
            holder.b(R.id.tv_mention_remarks, true);
        } else {
            holder.b(R.id.tv_mention_remarks, false);
        }

        // Only status exactly 2 passes true for the quote count block. Both 1 and 3 pass false.
        if (inquiryStatus == 2) {
            holder.b(R.id.ll_quote_count, true);
        } else {
            holder.b(R.id.ll_quote_count, false);
        }

        // From status 4 on, contracts and delivery details replace the quote end time
        if (inquiryStatus >= 4) {
            holder.b(R.id.ll_quote_end_time, false);
            holder.b(R.id.tv_contracts, true);
            holder.b(R.id.gridview, true);
            holder.b(R.id.ll_delivery_address, true);
            holder.b(R.id.ll_delivery_date, true);
            // After true is passed for the grid above, setVisibility settles its final state from
            // the URL list and sets it to GONE when no contract URL was collected.
            NoScrollGridView gridView = (NoScrollGridView) holder.a(R.id.gridview);
            if (mImages.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                SimplePhotoGridAdapter adapter = new SimplePhotoGridAdapter(a, 9, null);
                gridView.setAdapter(adapter);
                adapter.a(mImages);
            } else {
                gridView.setVisibility(View.GONE);
            }
        } else {
            holder.b(R.id.ll_quote_end_time, true);
            holder.b(R.id.tv_contracts, false);
            holder.b(R.id.gridview, false);
            holder.b(R.id.ll_delivery_address, false);
            holder.b(R.id.ll_delivery_date, false);
        }

        // The click listener is set on every bind, whatever the status, and it replaces any
        // listener left on a recycled row.
        bindInquiryClick(container, inquiryId);

    }
}
