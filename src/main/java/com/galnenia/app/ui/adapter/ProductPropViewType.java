/*
 * Supplies the product property row layout for any view type argument and 0 for any item, for
 * ProductPropAdapter's superclass.
 */
package com.galnenia.app.ui.adapter;

import com.aspsine.irecyclerview.d.a.e_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.GoodsDetailsBean;

class ProductPropViewType implements e_2<GoodsDetailsBean.DataBean.PropsBean>{
    @Override
    public int a(int viewType) {
        return R.layout.item_product_details_prop;
    }

    @Override
    public int a(int position, GoodsDetailsBean.DataBean.PropsBean item) {
        return 0;
    }
}
