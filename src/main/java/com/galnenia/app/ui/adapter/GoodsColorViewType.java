/*
 * Supplies the color row layout for any view type argument and 0 for any item; GoodsColorAdapter
 * passes it to its superclass.
 */
package com.galnenia.app.ui.adapter;

import com.aspsine.irecyclerview.d.a.e_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.GoodsPropBean;

class GoodsColorViewType implements e_2<GoodsPropBean.DataBean.ColorsBean.ChildsBean> {
    @Override
    public int a(int viewType) {
        return R.layout.item_goods_prop_color;
    }

    @Override
    public int a(int position, GoodsPropBean.DataBean.ColorsBean.ChildsBean item) {
        return 0;
    }
}
