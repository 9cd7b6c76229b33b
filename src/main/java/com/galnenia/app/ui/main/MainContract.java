/*
 * Contract for the main screen's model: requestData starts the cart-count load, and CartListener
 * receives either the count or a message.
 */
package com.galnenia.app.ui.main;

import com.galnenia.app.base.BaseModel;

public interface MainContract extends BaseModel {

    void requestData();

    interface CartListener {
        void setCartCount(int count);

        void showMessage(String message);
    }

}
