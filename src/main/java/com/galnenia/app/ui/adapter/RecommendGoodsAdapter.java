/*
 * RecyclerView adapter for recommended goods cards. onCreateViewHolder inflates one card layout
 * for every view type and wraps it in a GoodsViewHolder. onBindViewHolder fills the title, a
 * colored price and a Glide-loaded image from the item at that position, then attaches a
 * ProductClickListener with the item's id. setItems swaps the list and redraws all rows.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.util.SpanUtil;

import java.util.List;

public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int viewType = 1;
    /**
     * Package-visible so ProductClickListener can start the detail screen from it.
     */
    Context context;
    private List<WireListBean.DataBean> items;

    public RecommendGoodsAdapter(Context context, List<WireListBean.DataBean> list) {
        this.context = context;
        this.items = list;
    }

    public void setItems(List<WireListBean.DataBean> items) {
        this.items = items;
        // The new list replaces the old reference outright; a null list shows no cards.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so one layout is enough.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



        // Holders from onCreateViewHolder are always GoodsViewHolder, so binding goes ahead for
        // them.
        if (holder instanceof GoodsViewHolder) {

            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;

            String goodsId = "";
            String goodsTitle = "";
            String goodsImageUrl = "";
            String price = "";

            // Missing fields fall back to empty strings, so a null item still binds a card with no
            // title, price text or id.
            if (items != null && items.size() > 0 && items.get(position) != null) {

                if (items.get(position).getId() != null) {
                    goodsId = items.get(position).getId();
                }
                if (items.get(position).getGoodTitle() != null) {
                    goodsTitle = items.get(position).getGoodTitle();
                }

                if (items.get(position).getGoodImages() != null) {
                    goodsImageUrl = items.get(position).getGoodImages();
                }

                price = "" + items.get(position).getPrice();
            }


            viewHolder.title.setText(goodsTitle);
            // The price string is passed both as the first argument and as the whole text to
            // SpanUtil.colorSpanAfterDot.
            viewHolder.price.setText(SpanUtil.colorSpanAfterDot(price, price, context.getResources().getColor(R.color._ce000a)));

            DrawableTypeRequest<String> request = Glide.with(context).load(goodsImageUrl);
            // The placeholder drawable shows until the image has loaded.
            request.placeholder(R.drawable.ic_image_loading);
            request.into(viewHolder.image);

            // A new listener is set on each bind, replacing the one left from the holder's
            // previous item.
            viewHolder.container.setOnClickListener(new ProductClickListener(this, goodsId));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recomd_goods_home, parent, false);
        return new GoodsViewHolder(view);
    }


    private class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView price;
        LinearLayout container;

        GoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_goodImages);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            container = itemView.findViewById(R.id.ll_recomd_goods_container);
        }
    }

}
