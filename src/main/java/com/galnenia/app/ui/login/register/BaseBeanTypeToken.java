/*
 * Supplies the BaseBean type that UserCheckCallback passes to Gson when it parses the user check
 * response.
 */
package com.galnenia.app.ui.login.register;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanTypeToken extends TypeToken<BaseBean> {
    final UserCheckCallback owner;

    BaseBeanTypeToken(UserCheckCallback userCheckCallback) {
        this.owner = userCheckCallback;
    }
}
