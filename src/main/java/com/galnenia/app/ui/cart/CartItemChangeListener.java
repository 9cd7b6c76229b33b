/*
 * Applies row edits from CartAdapter to CartFragment's state. A check change or quantity change is
 * copied into the matching dataList row, and then the fragment's total is recomputed.
 */
package com.galnenia.app.ui.cart;

import com.galnenia.app.ui.adapter.CartAdapter;
import com.galnenia.app.ui.bean.CartListBean;

class CartItemChangeListener implements CartAdapter.CartActionListener {
    final CartFragment fragment;

    CartItemChangeListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CartListBean.DataBean bean, int position) {
        // Writes only when position is below the list size and the row is non-null. The select-all
        // state is still recomputed from all rows afterwards.
        if(fragment.dataList.size()>position && fragment.dataList.get(position)!=null){
            fragment.dataList.get(position).setChecked(bean.isChecked());
            fragment.adapter.a(position,bean);
        }
        fragment.allChecked = fragment.isAllChecked() ? true:false;
        fragment.checkbox_all.setChecked(fragment.allChecked);
        //刷新总价格
        fragment.updateTotalPrice();
    }

    @Override
    public void onQuantityChanged(CartListBean.DataBean bean, int position) {
        if(fragment.dataList.size()>position && fragment.dataList.get(position)!=null){
            fragment.dataList.get(position).setItemnum(bean.getItemnum());
        }
        fragment.updateTotalPrice();
    }

}
