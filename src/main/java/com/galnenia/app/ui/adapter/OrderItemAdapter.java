/*
 * ListView adapter for the goods lines of one order detail. Each row gets the goods image, the
 * title, a color and length line, and a price line built from the item's fields. Null strings are
 * replaced by empty ones.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.galnenia.app.R;
import com.galnenia.app.custom.CommonViewHolder;
import com.galnenia.app.ui.bean.WireOrderDetailBean;
import com.galnenia.app.util.SpanUtil;

import java.util.List;

public class OrderItemAdapter extends BaseListAdapter<WireOrderDetailBean.DataBean.ItemListBean> {

    private Context context3;
    private List<WireOrderDetailBean.DataBean.ItemListBean> items3;

    public OrderItemAdapter(Context context, List<WireOrderDetailBean.DataBean.ItemListBean> items, int layoutId) {
        super(context, items, layoutId);
        // Holds the same context given to super; it is used to read the price color resource.
        this.context3 = context;
        this.items3 = items;
    }

    @Override
    public void bindView(CommonViewHolder holder, WireOrderDetailBean.DataBean.ItemListBean item) {

        String goodImages = "";
        String colorName = "";
        String goodTitle = "";
        int itemNum = 0;
        String lengthName = "";
        String itemPrice = "";
        String unit = "";

        if (item != null) {
            if (item.getGoodImages() != null) {
                goodImages = item.getGoodImages();
            }
            if (item.getColorName() != null) {
                colorName = item.getColorName();
            }
            if (item.getGoodTitle() != null) {
                goodTitle = item.getGoodTitle();
            }
            itemNum = item.getItemNum();
            if (item.getLengthName() != null) {
                lengthName = item.getLengthName();
            }

            itemPrice = "" + item.getItemPrice();
            if (item.getUnit() != null) {
                unit = "" + item.getUnit();
            }
        }

        // The image call is skipped when the URL is missing or empty.
        if (!TextUtils.isEmpty(goodImages)) {
            holder.setImageUrl(R.id.iv_goodImages_order_item, goodImages);
        }
        holder.setText(R.id.tv_title_order_item, goodTitle);

        // For example, colorName "Red", lengthName "100" and unit "m" give "Red 100m".
        holder.setText(R.id.tv_name_order_item, colorName + " " + lengthName + unit);
        // The full text is price, unit and quantity run together: price 12.5, unit "m" and
        // quantity 3 give "12.5m3". The price string and a color are also passed to
        // SpanUtil.colorSpanAfterDot.
        holder.setSpanText(R.id.tv_price_order_item, SpanUtil.colorSpanAfterDot(itemPrice, itemPrice + unit + "" + itemNum, context3.getResources().getColor(R.color._ce000a)));
    }

}
