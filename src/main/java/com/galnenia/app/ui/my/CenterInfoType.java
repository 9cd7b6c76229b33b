/*
 * Gson type token for MyCenterInfoBean, created by CenterInfoCallback to supply the target type
 * when parsing the center-info reply.
 */
package com.galnenia.app.ui.my;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.MyCenterInfoBean;

class CenterInfoType extends TypeToken<MyCenterInfoBean> {
    final CenterInfoCallback callback;

    CenterInfoType(CenterInfoCallback centerinfocallback) {
        super();
        this.callback = centerinfocallback;
    }
}
