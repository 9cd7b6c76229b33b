/*
 * Gson type token that InquiryDetailCallback uses to parse the response as
 * InquirySuppOrderDetailBean; it keeps a reference to that callback.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;

class InquirySuppOrderDetailTypeToken extends TypeToken<InquirySuppOrderDetailBean> {
	final InquiryDetailCallback callback;

	InquirySuppOrderDetailTypeToken(InquiryDetailCallback callback)
	{
        this.callback = callback;
	}
}
