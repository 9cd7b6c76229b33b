/*
 * Subclassing TypeToken fixes HomeBrandsBean as the type getType() gives Gson, and the constructor
 * keeps the callback that made it.
 */
package com.galnenia.app.ui.home;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeBrandsBean;

class HomeBrandsTypeToken extends TypeToken<HomeBrandsBean> {
    final HomeBrandsCallback callback;

    HomeBrandsTypeToken(HomeBrandsCallback callback) {
        super();this.callback = callback;
    }
}
