/*
 * Gson TypeToken subclass whose getType() supplies InquiryDetailsBean to the response parser.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InquiryDetailsBean;

class InquiryTypeToken extends TypeToken<InquiryDetailsBean> {
    final InquiryResponseCallback callback;

    InquiryTypeToken(InquiryResponseCallback callback){
        this.callback = callback;
    }
}
