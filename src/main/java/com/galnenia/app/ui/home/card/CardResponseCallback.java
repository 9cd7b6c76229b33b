/*
 * Turns the card list HTTP response into calls on the model's listener. The body is parsed into a
 * HomeCardBean. Only code 0 with a non-empty data list produces cards, and every other outcome
 * becomes a message or an error.
 */
package com.galnenia.app.ui.home.card;

import com.google.gson.Gson;
import com.galnenia.app.net.HttpCallback;
import com.galnenia.app.ui.bean.HomeCardBean;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

class CardResponseCallback implements HttpCallback {

    final CardModel model;

    CardResponseCallback(CardModel cardModel) {
        this.model = cardModel;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<String> response) {
        // The response's own message text is passed on as the error.
        model.listener.onError(response.message());
    }

    @Override
    public void onSuccess(Response<String> response, int status) {
        Gson gson = new Gson();
        // The type token supplies HomeCardBean as the target type. Gson returns null for a null
        // body, which falls through to the outer else branch.
        HomeCardBean bean = gson.fromJson(response.body(), new CardTypeToken(this).getType());
        if(bean != null) {
            // Code 0 with non-empty data counts as success; any other case passes the server
            // message on.
            if(bean.getCode() == 0 && bean.getData() != null && !bean.getData().isEmpty()) {
                // The card list is the first element of data
                model.listener.showCards(bean.getData().get(0));
            }else {
                model.listener.showMessage(bean.getMsg());
            }
        }else {
            // A fixed message is sent when parsing yields no bean at all.
            model.listener.showMessage("数据为空");
        }
    }

    @Override
    public void onNoNetwork() {
        // A fixed message is sent when there is no network.
        model.listener.showMessage("网络异常");
    }
	
}
