/*
 * Captures InquiryOrderDetailBean as a Gson type so OrderDetailCallback can deserialize the detail
 * response body into it.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;

class OrderDetailTypeToken extends TypeToken<InquiryOrderDetailBean> {
  final OrderDetailCallback callback;

  OrderDetailTypeToken(OrderDetailCallback callback) {
    this.callback = callback;
  }
}
