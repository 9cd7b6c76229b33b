/*
 * Issues the inquiry detail HTTP requests through HttpUtil and reports each result to the one
 * listener held in a shared field. setListener must be called before a request, because the
 * response callbacks call the listener without a null check. Since there is one shared field,
 * whichever listener was set last receives every pending result.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.util.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InquiryDetailModel implements InquiryDetailContract {

  DetailCallback listener;

  public void setListener(DetailCallback listener) {
    this.listener = listener;
  }

  public void loadDetail(String inquiryid) {
    Map params = new HashMap();
    // The user id is read from stored preferences, with an empty string as the default when none
    // is saved.
    String userid = (String)SpUtil.get("userid", "");
    params.put("userId",userid);
    params.put("inquiryid", inquiryid);
    // Each request passes its own tag string along with a callback bound to this model.
    HttpUtil.get(0, AppConfig.baseUrl + "v1/iq/inquirtDetails", params,
        "IQ_INQUIRY_DETAILS", new OrderDetailCallback(this));
  }

  public void uploadPayCredit(String inquiryid, File file){
    Map params = new HashMap();
    params.put("inquiryid", inquiryid);
    HttpUtil.postFile(0, AppConfig.baseUrl + "v1/iq/uploadPayCredit", params,
        file,
        "IQ_UPLOAD_PAY_CREDIT", new ImageUploadCallback(this));
  }

  public void confirmReceive(String inquiryid) {
    Map params = new HashMap();
    params.put("inquiryId", inquiryid);
    HttpUtil.get(0, AppConfig.baseUrl + "v1/iq/confirmReceive", params,
        "IQ_CONFIRM_RECEIVE", new ConfirmReceiveCallback(this));
  }
}
