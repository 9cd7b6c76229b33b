/*
 * Model contract for the inquiry detail screen. DetailCallback is how the model hands back the
 * order detail, uploaded images, a confirmed receipt or an error message.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.InquiryImageBean;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;

import java.util.List;

public interface InquiryDetailContract extends BaseModel{

  interface DetailCallback{
      void showOrderDetail(List<InquiryOrderDetailBean.DataBean>dataBeanList);

      void showImages(List<InquiryImageBean.DataBean>dataBeanList);

      void onConfirmSuccess();

      void showError(String mes);
  }




}
