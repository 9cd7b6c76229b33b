/*
 * Subclassing TypeToken records HomeBrandsBean as the type that Gson parses the brands response
 * into.
 */
package com.galnenia.app.ui.home.brands;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.HomeBrandsBean;

// Captures the generic bean type for Gson.
class BrandsTypeToken extends TypeToken<HomeBrandsBean> {

    /**
     * Holds the callback that created this token.
     */
    final BrandsResponseCallback callback;

    BrandsTypeToken(BrandsResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

}
