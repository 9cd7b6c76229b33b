/*
 * Binds wire product rows into the item_wire_choose layout that WireItemProvider supplies: image,
 * title, price and send address. Empty strings stand in when the item or a field is null.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.util.SpanUtil;

import java.util.List;

public class WireChooseAdapter extends d_2<WireListBean.DataBean> {

    public WireChooseAdapter(Context context, List<WireListBean.DataBean> items) {
        super(context, items, new WireItemProvider());
    }

    @Override
    public void a(b_2 holder, WireListBean.DataBean item) {
        String images = "";
        String title = "";
        String address = "";
        String priceString = "";
        if (item != null) {
            if (item.getGoodImages() != null) {
                images = item.getGoodImages();
            }
            if (item.getGoodTitle() != null) {
                title = item.getGoodTitle();
            }
            String price = "";
            // String concatenation turns the price into text, so 12.5 gives "12.5". A null item
            // leaves priceString as "".
            price = "" + item.getPrice();
            priceString = price;
            if (item.getGoodsSendAddress() != null) {
                address = "" + item.getGoodsSendAddress();
            }
        }
        holder.a(R.id.iv_goodImages, images);
        holder.b(R.id.tv_title, title);
        // The same price text is passed as both the first and the second argument to
        // colorSpanAfterDot.
        holder.a(R.id.tv_price, SpanUtil.colorSpanAfterDot(priceString, priceString, a.getResources().getColor(R.color._ce000a)));
        holder.b(R.id.tv_address, address);
    }
}
