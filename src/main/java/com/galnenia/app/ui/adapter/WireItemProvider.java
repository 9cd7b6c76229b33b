/*
 * Supplies the wire-choose list layout: every item reports view type 0, and every view type maps
 * to R.layout.item_wire_choose.
 */
package com.galnenia.app.ui.adapter;

import com.aspsine.irecyclerview.d.a.e_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireListBean;

class WireItemProvider implements e_2<WireListBean.DataBean> {
    @Override
    public int a(int position, WireListBean.DataBean o) {
        return 0;
    }

    @Override
    public int a(int viewType) {
        return R.layout.item_wire_choose;
    }
}
