/*
 * Starts the card list request and keeps the listener that its response callback reports to.
 */
package com.galnenia.app.ui.home.card;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

public class CardModel implements CardContract {

    /**
     * CardResponseCallback reads this field directly, so setListener has to run before the
     * response to loadData arrives.
     */
    CardListener listener;

    @Override
    public void loadData() {
        // The URL is AppConfig.baseUrl plus the card list path, and a new callback bound to this
        // model receives the response.
        HttpUtil.get(0, AppConfig.baseUrl + "v1/base/authList", null, "HOME_CARD", new CardResponseCallback(this));
    }

    public void setListener(CardListener responseListener) {
        this.listener = responseListener;
    }

}
