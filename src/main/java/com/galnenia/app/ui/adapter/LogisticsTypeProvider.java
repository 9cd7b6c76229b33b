/*
 * Gives LogisticsAdapter a single row type: view type 0 for every item, and the item_wl layout for
 * any requested type.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.LogisticsListBean;

class LogisticsTypeProvider implements com.aspsine.irecyclerview.d.a.e_2<LogisticsListBean.DataBean.DataBeanX> {
    LogisticsTypeProvider() {
    }

    @Override
    public int a(int itemType) {
        return R.layout.item_wl;
    }

    @Override
    public int a(int position, LogisticsListBean.DataBean.DataBeanX dataBeanX) {
        return 0;
    }
}
