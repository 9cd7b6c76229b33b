/*
 * Binds one order card in an order list: status text, an item count and total line, a nested list
 * of the order's goods, and cancel and action buttons shown according to the numeric order status.
 * Clicks come back through three listener classes, which call the package-private notify and
 * startPay methods here. Those methods either forward to the OrderActionListener set with
 * setListener or, for payment, open PayActivity directly.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.custom.MeasureListView;
import com.galnenia.app.ui.bean.WireOrderBean;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.pay.PayActivity;

import java.util.ArrayList;
import java.util.List;

public class WireOrderAdapter extends d_2<WireOrderBean.DataBean> {
    /**
     * May stay null; each notify method checks it and otherwise does nothing.
     */
    private OrderActionListener listener;

    public WireOrderAdapter(Context context, List<WireOrderBean.DataBean> list) {
        super(context, list, new WireOrderViewType());
    }


    private void updateButtons(int orderStatus, TextView cancelBtn, TextView actionBtn) {
        // Status 0 shows both buttons with the fk_order text. Status 2 shows only the action
        // button with the qrsh_order text. Statuses 1, 3, 4 and 5 hide both, and any other value
        // leaves both buttons as they were.
        switch (orderStatus) {
            case 0:
                cancelBtn.setVisibility(View.VISIBLE);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(a.getResources().getString(R.string.fk_order));
                break;
            case 1:
                cancelBtn.setVisibility(View.GONE);
                actionBtn.setVisibility(View.GONE);
                break;
            case 2:
                cancelBtn.setVisibility(View.GONE);
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(a.getResources().getString(R.string.qrsh_order));
                break;
            case 3:
            case 4:
            case 5:
                cancelBtn.setVisibility(View.GONE);
                actionBtn.setVisibility(View.GONE);
                break;
        }
    }


    private void bindActions(TextView cancelBtn, TextView actionBtn, MeasureListView listView,
                             WireOrderBean.DataBean data, int orderStatus, String orderId, double paymentAmount) {
        cancelBtn.setOnClickListener(new OrderCancelClickListener(this, orderId, paymentAmount));
        // The status is passed as the action, so OrderButtonClickListener confirms on 2 and opens
        // payment otherwise.
        actionBtn.setOnClickListener(new OrderButtonClickListener(this, orderStatus, orderId, paymentAmount));
        listView.setOnItemClickListener(new OrderItemClickListener(this, orderId, paymentAmount));
    }


    /**
     * paymentAmount is accepted, but only the order id reaches the listener.
     */
    void notifyCancel(String orderId, double paymentAmount) {
        if (listener != null) {
            listener.onCancel(orderId);
        }
    }

    final void notifyConfirm(String orderId, double paymentAmount) {
        if (listener != null) {
            listener.onConfirm(orderId);
        }
    }


    /**
     * Payment does not go through the listener: PayActivity receives the id and amount as the
     * orderId and orderPrice extras.
     */
    final void startPay(String orderId, double paymentAmount) {
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderPrice", paymentAmount);

        ActivityLauncher.startActivity(a, PayActivity.class, intent, false, -1);
    }

    final void notifyItemClick(String orderId, double paymentAmount) {
        if (listener != null) {
            listener.onItemClick(orderId, paymentAmount);
        }
    }

    @Override
    public void a(b_2 holder, WireOrderBean.DataBean dataBean) {

        String orderStatusStr = "";
        String orderId = "";
        int orderStatus = 0;
        List<WireOrderBean.DataBean.ItemListBean> itemListBeans = new ArrayList<>();
        int itemCount = 0;
        double totalAmount = 0;

        if (dataBean != null) {

            if (dataBean.getOrderStatusStr() != null) {
                orderStatusStr = dataBean.getOrderStatusStr();
            }

            if (dataBean.getOrderId() != null) {
                orderId = dataBean.getOrderId();
            }

            orderStatus = dataBean.getOrderStatus();

            // A null or empty item list leaves the count at 0 and the nested list empty.
            if (dataBean.getItemList() != null && dataBean.getItemList().size() > 0) {
                itemCount = dataBean.getItemList().size();
                itemListBeans.addAll(dataBean.getItemList());
            }

            totalAmount = dataBean.getOrderPrice();
        }

        TextView cancelBtn = (TextView) holder.a(R.id.tv_cancel_order);
        TextView actionBtn = (TextView) holder.a(R.id.tv_fk_order);
        updateButtons(orderStatus, cancelBtn, actionBtn);

        holder.b(R.id.tv_status_order, orderStatusStr);
        // For example, 2 items with a total of 59.5 give "共2件商品 合计：¥59.5"; a total of 60 prints as
        // 60.0.
        holder.b(R.id.tv_price_order, "共" + itemCount + "件商品 合计：¥" + totalAmount);

        MeasureListView listView = (MeasureListView) holder.a(R.id.measure_listview);
        // A new nested adapter is built on every bind from a copy of the order's item list.
        WireOrderItemAdapter itemAdapter = new WireOrderItemAdapter(a, itemListBeans, R.layout.item_list_wire_order);
        listView.setAdapter(itemAdapter);

        // Listeners are bound after the buttons' state is set. They capture this order's status,
        // id and total, so a recycled row reports the order it now shows.
        bindActions(cancelBtn, actionBtn, listView, dataBean, orderStatus, orderId, totalAmount);
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public interface OrderActionListener {
        void onCancel(String orderId);

        void onConfirm(String orderId);

        void onItemClick(String orderId, double paymentAmount);
    }
}
