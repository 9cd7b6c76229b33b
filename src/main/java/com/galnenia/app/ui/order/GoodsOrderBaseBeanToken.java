/*
 * A Gson TypeToken subclass for BaseBean; calling getType() on an instance gives the type
 * GoodsOrderBaseCallback parses plain order replies into.
 */
package com.galnenia.app.ui.order;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class GoodsOrderBaseBeanToken extends TypeToken<BaseBean> {
  final GoodsOrderBaseCallback callback;

  GoodsOrderBaseBeanToken(GoodsOrderBaseCallback callback) {
    super();
    this.callback = callback;
  }
}
