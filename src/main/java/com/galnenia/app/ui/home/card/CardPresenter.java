/*
 * Bridges HomeCardActivity and CardModel: requestData registers this presenter as the model's
 * listener and then starts the load, and each callback forwards to the view only while a view is
 * attached.
 */
package com.galnenia.app.ui.home.card;

import com.galnenia.app.ui.bean.HomeCardBean;

import java.util.List;

/**
 * Passes parsed cards, and messages and errors, on to the activity.
 */
public class CardPresenter extends CardBasePresenter<HomeCardActivity, CardModel> implements CardContract.CardListener {

    @Override
    public void showMessage(String msg) {
        if (this.view != null) {
            this.view.showMessage(msg);
        }
    }

    @Override
    public void showCards(List<HomeCardBean.DataBean> data) {
        if(view != null) {
            view.showCards(data);
        }
    }

    @Override
    public void onError(String msg) {
        // Errors reach the screen through the same showMessage call as plain messages.
        if (this.view != null) {
            this.view.showMessage(msg);
        }
    }

    public void requestData() {
        if(model != null) {
            // Registering first means the response callback always finds this presenter as its
            // listener.
            model.setListener(this);
            model.loadData();
        }
    }


}
