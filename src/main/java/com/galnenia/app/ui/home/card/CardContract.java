/*
 * Declares the card model's single load call and the listener through which its card list,
 * messages and errors come back.
 */
package com.galnenia.app.ui.home.card;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.HomeCardBean;

import java.util.List;

public interface CardContract extends BaseModel {

    void loadData();

    interface  CardListener{

        void showMessage(String message);

        void showCards(List<HomeCardBean.DataBean> data);

        void onError(String message);

    }

}
