/*
 * Binds an order block on the order detail screen: the status text and a nested ListView whose
 * OrderItemAdapter shows each goods line of the order.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.custom.MeasureListView;
import com.galnenia.app.ui.bean.WireOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class WireOrderDetailAdapter extends d_2<WireOrderDetailBean.DataBean> {


    public WireOrderDetailAdapter(Context context, List<WireOrderDetailBean.DataBean> list) {
        super(context, list, new WireOrderDetailViewType());
    }

    @Override
    public void a(b_2 holder, WireOrderDetailBean.DataBean bean) {

        String orderStatusStr = "";
        List<WireOrderDetailBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();

        if (bean != null) {

            if (bean.getOrderStatusStr() != null) {
                orderStatusStr = bean.getOrderStatusStr();
            }

            if (bean.getItemList() != null && bean.getItemList().size() > 0) {
                // The lines are copied into a new list, so a null or empty list gives an empty
                // nested list rather than a null one.
                itemListBeans.addAll(bean.getItemList());
            }
        }

        holder.b(R.id.tv_status_order, orderStatusStr);

        MeasureListView listView = (MeasureListView) holder.a(R.id.measure_listview);
        // A fresh OrderItemAdapter is created on every bind, using the item_list_wire_order row
        // layout.
        OrderItemAdapter itemAdapter = new OrderItemAdapter(a, itemListBeans, R.layout.item_list_wire_order);
        listView.setAdapter(itemAdapter);
    }

}
