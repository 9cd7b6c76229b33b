/*
 * Drives the list fragment. loadList registers itself on the model as its LoadCallback and then
 * starts the fetch. Results come back through onError and onSuccess to the fragment's showError
 * and showList. Nothing is fetched while the model is null, and results are dropped while the view
 * is null.
 */
package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.galnenia.app.ui.bean.InquirySuppOrderListBean;

import java.util.List;

public class InquirySuppOrderListPresenter extends BaseListPresenter<InquirySuppOrderTabFragment, InquirySuppOrderListModelImpl> implements InquirySuppOrderListModel.LoadCallback {

    public void loadList(int type, String userId, int page) {
        if (null != model) {
            model.setCallback(this);
            model.fetchList(type, userId, page);
        }
    }


    @Override
    public void onError(String msg) {
        if (view != null) {
            view.showError(msg);
        }
    }


    @Override
    public void onSuccess(List<InquirySuppOrderListBean.DataBean> data, int count) {
        if (view != null) {
            view.showList(data, count);
        }
    }
}
