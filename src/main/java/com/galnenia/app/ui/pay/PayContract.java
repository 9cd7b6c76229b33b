/*
 * Declares the pay model contract. Its Callback carries the four outcomes PayResultCallback
 * reports: an error, a message, or payment data for one of two pay types.
 */
package com.galnenia.app.ui.pay;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.WechatPayBean;

public interface PayContract extends BaseModel {
    interface Callback {
        void onError(String msg);

        void showMessage(String msg);

        void showAliPay(String data);

        void showWechatPay(WechatPayBean.DataBean data);
    }
}
