/*
 * Subclassing TypeToken fixes HomeBean as the type its getType() hands to Gson, and the
 * constructor stores the callback that created it.
 */
package com.galnenia.app.ui.home;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeBean;

class HomeBeanTypeToken extends TypeToken<HomeBean> {
    final HomeBannerCallback callback;

    HomeBeanTypeToken(HomeBannerCallback callback) { super();this.callback = callback; }
}
