/*
 * Gson TypeToken whose type is InquiryImageBean, used by UploadCallback to parse upload responses;
 * owner is not read here.
 */
package com.galnenia.app.ui.enquiry.add;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InquiryImageBean;

class InquiryImageTypeToken extends TypeToken<InquiryImageBean> {
    final UploadCallback owner;

    InquiryImageTypeToken(UploadCallback owner) {
        this.owner = owner;
    }
}
