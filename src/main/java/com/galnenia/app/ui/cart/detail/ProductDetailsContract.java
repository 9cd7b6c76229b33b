/*
 * Model contract for product details. Its nested callback reports either a failure message or the
 * list of detail records.
 */
package com.galnenia.app.ui.cart.detail;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.GoodsDetailsBean;

import java.util.List;

public interface ProductDetailsContract extends BaseModel {
    interface ProductDetailsCallback {
        void onFailure(String msg);
        void onSuccess(List<GoodsDetailsBean.DataBean> data);
    }
}
