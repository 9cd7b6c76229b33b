/*
 * RecyclerView adapter that shows a list of card images, each loaded by Glide from the bean's
 * image string. Every row uses one view type and one layout, which onCreateViewHolder inflates
 * into an ImageViewHolder. onBindViewHolder starts the image load with a loading placeholder and
 * attaches a HomeCardImageClickListener built with this adapter and the row position. setData
 * replaces the whole list and redraws every row.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.HomeCardBean;

import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this constant for every row, and onCreateViewHolder always builds an
     * ImageViewHolder, so the instanceof check in onBindViewHolder passes for each holder.
     */
    private final int viewType = 1;
    Context context;

    List<HomeCardBean.DataBean> data;

    public HomeCardAdapter(Context context, List<HomeCardBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<HomeCardBean.DataBean> data) {
        this.data = data;
        // The list reference is stored as given, not copied. notifyDataSetChanged rebinds all rows
        // because no per-item changes are computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            DrawableTypeRequest<String> request = Glide.with(context).load(data.get(position).getImage());
            request.placeholder(R.drawable.ic_image_loading);
            request.into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new HomeCardImageClickListener(this, position));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_card, parent, false);
        return new ImageViewHolder(view);
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_card);
        }
    }
}
