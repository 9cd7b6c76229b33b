/*
 * Supplies the order detail layout for any view type argument, and maps an order to a number by
 * its status.
 */
package com.galnenia.app.ui.adapter;

import com.aspsine.irecyclerview.d.a.e_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireOrderDetailBean;

class WireOrderDetailViewType implements e_2<WireOrderDetailBean.DataBean> {
    @Override
    public int a(int viewType) {
        return R.layout.item_wire_order_detail;
    }

    @Override
    public int a(int position, WireOrderDetailBean.DataBean item) {
        // Statuses 0, 1, 2, 3 and 5 return themselves; status 4, any other value and a null item
        // return 0, so status 4 yields 0.
        if (item != null) {
            if (0 == item.getOrderStatus()) {
                return 0;
            } else if (1 == item.getOrderStatus()) {
                return 1;
            } else if (2 == item.getOrderStatus()) {
                return 2;
            } else if (3 == item.getOrderStatus()) {
                return 3;
            } else if (5 == item.getOrderStatus()) {
                return 5;
            }
        }
        return 0;
    }
}
