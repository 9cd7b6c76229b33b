/*
 * Presenter for MainActivity that starts the cart-count load and forwards the resulting count to
 * the view; messages from the model are received but not shown.
 */
package com.galnenia.app.ui.main;

import com.galnenia.app.ui.MainActivity;

public class MainPresenter extends MainBasePresenter<MainActivity, MainModel> implements MainContract.CartListener {

    @Override
    public void setCartCount(int count) {
        // The reply is asynchronous and the view may already be gone, in which case the count is
        // dropped.
        if (view != null) {
            view.updateCartCount(count);
        }

    }

    @Override
    public void showMessage(String message) {

    }

    public void loadData() {
        if (model != null) {
            // Registering as listener before requesting guarantees the callback has somewhere to
            // report.
            model.setListener(this);
            model.requestData();
        }
    }

}
