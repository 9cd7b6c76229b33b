/*
 * Subclassing TypeToken fixes HomeCardBean as the type returned by getType(), and the constructor
 * keeps the callback that created it.
 */
package com.galnenia.app.ui.home;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeCardBean;

class HomeCardTypeToken extends TypeToken<HomeCardBean> {
    final HomeCardCallback callback;

    HomeCardTypeToken(HomeCardCallback callback) {
        super();this.callback = callback;
    }
}
