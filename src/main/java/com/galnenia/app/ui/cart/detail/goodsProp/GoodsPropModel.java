/*
 * Declares the model contract with a nested callback that reports loaded property data, an empty
 * result or an error message.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.GoodsPropBean;

import java.util.List;

public interface GoodsPropModel extends BaseModel {

    interface GoodsPropCallback {
        void showGoodsProp(List<GoodsPropBean.DataBean> dataBeans);

        void showEmpty();

        void showError(String msg);
    }
}
