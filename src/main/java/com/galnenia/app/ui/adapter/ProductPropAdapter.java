/*
 * Binds one property row of a product detail: the property name with a trailing colon, and its
 * values joined by HtmlUtils.joinStrings.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.GoodsDetailsBean;
import com.galnenia.app.ui.navigation.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductPropAdapter extends d_2<GoodsDetailsBean.DataBean.PropsBean> {
    public ProductPropAdapter(Context context, List<GoodsDetailsBean.DataBean.PropsBean> list) {
        super(context, list, new ProductPropViewType());
    }

    @Override
    public void a(b_2 holder, GoodsDetailsBean.DataBean.PropsBean bean) {

        String name = "";
        List<String> values = new ArrayList<>();

        if (bean != null) {

            if (bean.getName() != null) {
                // The colon is added only to a real name, so "Material" becomes "Material:" and a
                // null name shows nothing.
                name = bean.getName() + ":";
            }

            if (bean.getValues() != null) {
                // Values are copied into a new list, so a null list is joined as an empty one.
                values.addAll(bean.getValues());
            }
        }
        holder.b(R.id.tv_name, name);
        holder.b(R.id.tv_value, HtmlUtils.joinStrings(values));
    }

}
