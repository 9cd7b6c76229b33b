/*
 * Declares the order model contract. Its nested Callback lists the four outcomes the HTTP
 * callbacks report back; GoodsOrderPresenterImpl implements it.
 */
package com.galnenia.app.ui.order;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.GoodsOrderCommitBean;

public interface GoodsOrderContract extends BaseModel {
    interface Callback {
        void onError(String msg);

        void showMessage(String msg);

        void onSuccess();

        void showData(GoodsOrderCommitBean.DataBean data);
    }
}
