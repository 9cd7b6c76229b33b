/*
 * Shows a list of brand entries in a RecyclerView, where each row has a short name and a logo that
 * Glide loads. The adapter keeps the list by reference. setBrands swaps the list and redraws every
 * row. getItemCount treats a null list as empty, and onBindViewHolder reads the entry at the bound
 * position. viewType is fixed, so onCreateViewHolder always inflates the same brand row layout.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.HomeBrandsBean;

import java.util.List;

public class BrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeBrandsBean.DataBean> brands;
    /**
     * viewType is fixed at 1, so the switches in getItemViewType and onCreateViewHolder always
     * take case 1.
     */
    private final int viewType = 1;

    public BrandsAdapter(Context context, List<HomeBrandsBean.DataBean> brands) {
        this.context = context;
        this.brands = brands;
    }

    public void setBrands(List<HomeBrandsBean.DataBean> brands) {
        this.brands = brands;
        // notifyDataSetChanged rebinds every row, because nothing records which entries differ
        // between the old list and the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so RecyclerView never calls onBindViewHolder while brands
        // is null.
        return brands != null ? brands.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                return 1;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BrandViewHolder) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
            brandViewHolder.nameView.setText(brands.get(position).getShotname());
            // Glide is tied to the adapter's context, and the logo is loaded from the entry's logo
            // image value.
            DrawableTypeRequest<String> logoBuilder = Glide.with(context).load(brands.get(position).getLogoimage());
            // The placeholder is set on the request before into() starts it, so the loading
            // drawable shows until the logo arrives.
            logoBuilder.placeholder(R.drawable.ic_image_loading);
            logoBuilder.into(brandViewHolder.logoView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 1: {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                View view = LayoutInflater.from(context).inflate(R.layout.item_image_brands, viewGroup, false);
                return new BrandViewHolder(view);
            }
        }
        return null;
    }

    private class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        TextView nameView;

        BrandViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_brands);
            nameView = itemView.findViewById(R.id.tv_name_brands);
        }
    }
}
