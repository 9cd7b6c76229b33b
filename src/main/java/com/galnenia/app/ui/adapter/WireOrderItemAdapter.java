/*
 * Binds a wire order's line items through BaseListAdapter and CommonViewHolder into rows of the
 * layout id passed to the constructor. Each row shows image, title, a color, size and unit line,
 * and a price span that also carries unit and quantity. Null items or fields fall back to empty
 * text and quantity 0.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.galnenia.app.R;
import com.galnenia.app.custom.CommonViewHolder;
import com.galnenia.app.ui.bean.WireOrderBean;
import com.galnenia.app.util.SpanUtil;

import java.util.List;

public class WireOrderItemAdapter extends BaseListAdapter<WireOrderBean.DataBean.ItemListBean> {
    /**
     * Supplies the resources for the price span color in bindView.
     */
    private Context context2;
    private List<WireOrderBean.DataBean.ItemListBean> items2;

    public WireOrderItemAdapter(Context context, List<WireOrderBean.DataBean.ItemListBean> items, int layoutId) {
        super(context, items, layoutId);
        this.context2 = context;
        this.items2 = items;
    }

    @Override
    public void bindView(CommonViewHolder holder, WireOrderBean.DataBean.ItemListBean item) {
        String images = "";
        String color = "";
        String title = "";
        int itemNum = 0;
        String unit = "";
        String size = "";
        String priceString = "";
        if (item != null) {
            if (item.getGoodImages() != null) {
                images = item.getGoodImages();
            }
            if (item.getColorName() != null) {
                color = item.getColorName();
            }
            if (item.getGoodTitle() != null) {
                title = item.getGoodTitle();
            }
            itemNum = item.getItemNum();
            if (item.getLengthName() != null) {
                size = item.getLengthName();
            }
            String price = "";
            // String concatenation, so 12.5 gives "12.5".
            price = "" + item.getItemPrice();
            priceString = price;
            if (item.getUnit() != null) {
                unit = "" + item.getUnit();
            }
        }
        // With no image URL the call is skipped, and the ImageView keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(images)) {
            holder.setImageUrl(R.id.iv_goodImages_order_item, images);
        }
        holder.setText(R.id.tv_title_order_item, title);
        // There is no space before the unit: color "A", size "2" and unit "m" give "A 2m".
        holder.setText(R.id.tv_name_order_item, "" + color + " " + size + unit);
        // The span text joins price, unit and quantity without separators: "12.5", "m" and 3 give
        // "12.5m3". The plain price text is the first argument.
        holder.setSpanText(R.id.tv_price_order_item, SpanUtil.colorSpanAfterDot(priceString, priceString + unit + "" + itemNum, context2.getResources().getColor(R.color._ce000a)));
    }
}
