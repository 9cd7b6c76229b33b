/*
 * Gson type token whose getType() lets Gson parse a reply body into a BaseBean; CartNumCallback
 * builds one for each successful reply.
 */
package com.galnenia.app.ui.main;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanType extends TypeToken<BaseBean>{
    final CartNumCallback outer;

    BaseBeanType(CartNumCallback outer) {
        this.outer = outer;
    }
}
