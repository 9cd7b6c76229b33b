/*
 * Cart model contract; its nested Callback lists the outcomes that cart requests report back to
 * the view.
 */
package com.galnenia.app.ui.cart;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.CartListBean;

import java.util.List;

public interface CartContract extends BaseModel {
    /**
     * Four outcomes: a message, a list with its total count, an empty result and an error.
     */
    interface Callback {
        /**
         * 显示消息
         *
         * @param errorMsg
         */
        void showMessage(String errorMsg);

        /**
         * 显示购物车列表
         *
         * @param datas
         * @param totalCount
         */
        void showCartList(List<CartListBean.DataBean> datas, int totalCount);

        void showEmpty();

        void onError(String errorMsg);


    }
}
