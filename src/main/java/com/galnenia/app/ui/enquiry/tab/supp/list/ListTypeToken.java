/*
 * Subclasses TypeToken so getType() gives InquirySuppOrderListBean for Gson parsing. The
 * constructor keeps the callback it is given.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InquirySuppOrderListBean;

class ListTypeToken extends TypeToken<InquirySuppOrderListBean> {

    final ListResponseCallback callback;

    ListTypeToken(ListResponseCallback callback) {
        this.callback = callback;
    }
}
