package com.galnenia.app.ui.home.card;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeCardBean;

// Captures the generic bean type for Gson.
class CardTypeToken extends TypeToken<HomeCardBean> {

    final CardResponseCallback callback;

    /**
     * A new token is built for each parse; onSuccess reads only its type.
     */
    CardTypeToken(CardResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

}
