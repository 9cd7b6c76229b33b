/*
 * Gson type token for InquiryDetailsBean, used by EnquiryCallback when parsing; it only stores the
 * callback.
 */
package com.galnenia.app.ui.enquiry;

import com.galnenia.app.ui.bean.InquiryDetailsBean;

class EnquiryBeanTypeToken extends com.google.gson.reflect.TypeToken<InquiryDetailsBean> {
    final EnquiryCallback callback;

    EnquiryBeanTypeToken(EnquiryCallback callback) {
        this.callback = callback;
    }
}
