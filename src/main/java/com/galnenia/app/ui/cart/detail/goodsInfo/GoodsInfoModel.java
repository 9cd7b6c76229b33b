/*
 * Model contract for the goods info screen; OnDataListener carries loaded details, a cart count or
 * an error message back to its listener.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.GoodsDetailsBean;

import java.util.List;

public interface GoodsInfoModel extends BaseModel {


    interface OnDataListener {
        void onDataLoaded(List<GoodsDetailsBean.DataBean> data);

        void onCountLoaded(int count);

        void onError(String msg);
    }

}
