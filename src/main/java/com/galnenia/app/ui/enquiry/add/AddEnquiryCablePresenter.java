/*
 * Relays enquiry submission and image upload from the cable enquiry screen to its model, and
 * routes the model's callbacks back to the view. Each request method registers this presenter as
 * the model's callback before making the call, and does nothing when no model is attached. Every
 * callback checks the view for null, so results that arrive after the view is gone are dropped.
 */
package com.galnenia.app.ui.enquiry.add;

import com.galnenia.app.ui.bean.InquiryImageBean;

import java.io.File;
import java.util.List;

public class AddEnquiryCablePresenter extends BaseEnquiryPresenter<AddEnquiryCableActivity, EnquiryModelImpl>implements EnquiryModel.ResultCallback{

    public void submitEnquiry(List<InquiryImageBean.DataBean> dataBeanList,String type,
                                              String spec,String num,String level,String man,String phone,String address){
        if(model!=null){
            model.setCallback(this);
            model.submitEnquiry(dataBeanList,type,spec,num,level,man,phone,address);

        }
    }

    public void uploadPayCredit(File file){
        if(model!=null){
            model.setCallback(this);
            model.uploadImage(file);
        }
    }
    @Override
    public void onDataLoaded(List<InquiryImageBean.DataBean>dataBeanList) {
        if(view!=null){
            view.onImageUploaded(dataBeanList);
        }
    }

    @Override
    public void onSuccess(String mes) {
        if(view!=null){
            view.onSubmitSuccess(mes);
        }
    }

    @Override
    public void onFailure(String mes) {
        if(view!=null){
            view.onSubmitFailure(mes);
        }
    }
}
