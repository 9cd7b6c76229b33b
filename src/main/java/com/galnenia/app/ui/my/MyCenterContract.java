/*
 * Declares a model with one requestData entry point, plus a callback that receives a list of
 * MyCenterInfoBean.DataBean items, a message or an error string.
 */
package com.galnenia.app.ui.my;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.MyCenterInfoBean;

import java.util.List;

public interface MyCenterContract extends BaseModel {
    void requestData();

    interface MyCenterCallback {
        void showDataList(List<MyCenterInfoBean.DataBean> dataList);

        void showMessage(String msg);

        void onError(String msg);
    }
}
