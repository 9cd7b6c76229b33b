/*
 * Turns the HTTP result of an inquiry-detail request into calls on the callback reached through
 * presenter.presenter. A successful body is parsed with Gson into InquirySuppOrderDetailBean: code
 * 0 passes its data on, and any other code passes its msg as an error. A null parse result or a
 * lost network reports a fixed message. onStart and onFinish do nothing.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class InquiryDetailCallback implements HttpCallback {
	    final QuotePriceModel presenter;

	    InquiryDetailCallback(QuotePriceModel presenter)
	    {
            this.presenter = presenter;
	    }

	    @Override
	    public void onNoNetwork() {
            presenter.presenter.onError("网络异常");
	    }

	    @Override
	    public void onStart(Request<String, ? extends Request> request) {

	    }

	    @Override
	    public void onFinish() {
	    }

	    @Override
	    public void onError(Response<String> response) {

            presenter.presenter.onError(response.message());
	    }

	    @Override
	    public void onSuccess(Response<String> response, int what) {
	        Gson gson = new Gson();
	        String data = response.body();

            // Gson returns null for an empty body, which lands in the outer else; a body that is
            // not valid JSON throws here instead.
            InquirySuppOrderDetailBean bean = gson.fromJson(data, new InquirySuppOrderDetailTypeToken(this).getType());
	        if (bean != null) {
	            if (bean.getCode() == 0) {
	                presenter.presenter.onDataLoaded(bean.getData());
	            } else {
                    presenter.presenter.onError(bean.getMsg());
	            }
	        } else {
                presenter.presenter.onError("数据为空");
	        }
	    }
	}
