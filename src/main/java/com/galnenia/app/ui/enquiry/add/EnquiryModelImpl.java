/*
 * Wraps the two requests behind the enquiry screen. uploadImage posts one file and submitEnquiry
 * posts the form fields with the image records as a JSON body. Their results reach the callback
 * set by setCallback through UploadCallback and SubmitCallback, which read that field on every
 * response, so it must be set before a request is sent.
 */
package com.galnenia.app.ui.enquiry.add;

import com.google.gson.Gson;
import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;
import com.galnenia.app.ui.bean.InquiryImageBean;
import com.galnenia.app.util.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnquiryModelImpl implements EnquiryModel {
    ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * @param imageFile 上传图片
     */
    public void uploadImage(File imageFile) {
        String url = AppConfig.baseUrl + "v1/upload/inquiryImage";
        HttpUtil.postFile(0, url, null, imageFile, "UPLOAD_INQUIRY_IMAGE", new UploadCallback(EnquiryModelImpl.this));
    }

    public void submitEnquiry(List<InquiryImageBean.DataBean> data, String deliveryDate, String deliveryAddDetail, String deliveryProvince, String deliveryCity, String deliveryStreet, String deliveryTown, String originDetail) {
        // The user id comes from SpUtil's "userid" entry.
        String userOrgCode = (String) SpUtil.get("userid", "");
        // The uploaded-image records are serialised by Gson into the request body, while the other
        // values travel as params.
        String image = new Gson().toJson(data);
        String url = AppConfig.baseUrl + "v1/iq/inquiryByFileUploaded";
        Map<String, String> params = new HashMap<>();
        params.put("userid", userOrgCode);
        params.put("orgins", String.valueOf(1));
        params.put("deliverydate", deliveryDate);
        params.put("deliveryadddetail", deliveryAddDetail);
        params.put("deliveryprovince", deliveryProvince);

        params.put("deliverycity", deliveryCity);
        params.put("deliverystreet", deliveryStreet);
        params.put("deliverytown", deliveryTown);
        params.put("orgindetail", originDetail);
        HttpUtil.postJson(0, url, params, image, "UPLOAD_INQUIRY_DATA", new SubmitCallback(EnquiryModelImpl.this));
    }
}
