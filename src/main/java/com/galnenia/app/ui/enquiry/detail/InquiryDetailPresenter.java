/*
 * Presenter for the inquiry order detail screen. Each request method registers this presenter as
 * the model's listener and then starts the call, and does nothing when no model is attached. Each
 * callback forwards to the view only while one is attached, so results that arrive after detach
 * are dropped.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.ui.bean.InquiryImageBean;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;

import java.io.File;
import java.util.List;

public class InquiryDetailPresenter extends InquiryDetailBasePresenter<InquiryOrderDetailActivity,InquiryDetailModel> implements
    InquiryDetailContract.DetailCallback {

  @Override
  public void showError(String mes) {
    if (view != null) {
      view.showError(mes);
    }
  }

  public void uploadPayCredit(String inquiryid, File file) {
    if (model != null) {
      model.setListener(this);
      model.uploadPayCredit(inquiryid, file);
    }
  }

  @Override
  public void showOrderDetail(List<InquiryOrderDetailBean.DataBean> dataBeanList) {
    if (view != null) {
      view.showOrderDetail(dataBeanList);
    }
  }

  /**
   * A confirmed receipt reaches the view as a call to bindPresenter, not as a separate success
   * method.
   */
  @Override
  public void onConfirmSuccess() {
    if (view != null) {
      view.bindPresenter();
    }
  }

  @Override
  public void showImages(List<InquiryImageBean.DataBean> dataBeanList) {
    if (view != null) {
      view.showImages(dataBeanList);
    }
  }

  public void loadOrderDetail(String inquiryid) {
    if (model != null) {
      model.setListener(this);
      model.loadDetail(inquiryid);
    }
  }

  public void confirmReceive(String inquiryid) {
    if (model != null) {
      model.setListener(this);
      model.confirmReceive(inquiryid);
    }
  }
}
