/*
 * Gson TypeToken whose type is BaseBean, used by SubmitCallback to parse responses; owner is not
 * read here.
 */
package com.galnenia.app.ui.enquiry.add;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanTypeToken extends TypeToken<BaseBean> {
    final SubmitCallback owner;

    BaseBeanTypeToken(SubmitCallback owner) {
        this.owner = owner;
    }
}
