/*
 * Backs a photo grid of image URLs where an empty-string entry at the end acts as the add slot,
 * added by addPlaceholder while the list is below maxCount. getView shows either the photo or the
 * add drawable and hides the delete icon in both cases. It then calls removePlaceholder, so
 * drawing any cell takes a trailing empty entry out.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnenia.app.R;
import com.galnenia.app.util.ViewHolderUtil;

import java.util.List;

public class SimplePhotoGridAdapter extends com.aspsine.irecyclerview.b.a_2<String> {
    private boolean showAddButton = true;
    private int maxCount = 0;
    /**
     * Set by the delete listener after it calls a("") on an emptied grid, so that call happens at
     * most once.
     */
    boolean emptyPlaceholderAdded = false;
    private boolean placeholderAtEnd = true;
    OnSimplePhotoActionListener listener;

    public interface OnSimplePhotoActionListener {
        void onDelete(int position);

        void onAddClick(int position);
    }

    public SimplePhotoGridAdapter(Context context, int maxCount, OnSimplePhotoActionListener listener) {
        super(context);
        this.maxCount = maxCount;
        this.listener = listener;
        addPlaceholder();
    }

    @Override
    public void a(List<String> list) {
        if (this.placeholderAtEnd) {
            removePlaceholder();
        }
        super.a(list);
        addPlaceholder();
    }

    public void removePlaceholder() {
        // size holds the last index, size() - 1, so the list must hold at least one entry.
        int size = b().size() - 1;
        if (b().get(size) != null && TextUtils.isEmpty((CharSequence) b().get(size))) {
            b().remove(size);
            this.placeholderAtEnd = false;
            notifyDataSetChanged();
        }
    }

    public void addPlaceholder() {
        // With maxCount 2 and one photo, 1 < 2 and the slot is added; with two photos, none is
        // added.
        if (b().size() < this.maxCount) {
            a(b().size(), "");
            this.placeholderAtEnd = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(a).inflate(R.layout.item_grid_photo, viewGroup, false);
        }
        ImageView imgPhoto = (ImageView) ViewHolderUtil.findViewWithCache(view, R.id.img_photo);
        ImageView imgDelete = (ImageView) ViewHolderUtil.findViewWithCache(view, R.id.img_delete);
        String url = b().get(position);
        // Both branches hide the delete icon. Only the image source differs: the url or the add
        // drawable.
        if (!TextUtils.isEmpty(url) || !this.showAddButton) {
            imgDelete.setVisibility(View.GONE);
            com.aspsine.irecyclerview.e.a_2.a(a, imgPhoto, url);
        } else {
            com.aspsine.irecyclerview.e.a_2.a(a, imgPhoto, R.drawable.addphoto);
            imgDelete.setVisibility(View.GONE);
        }
        // Runs on each draw, so a trailing empty slot is removed and placeholderAtEnd is cleared
        // once any cell is shown.
        removePlaceholder();
        imgPhoto.setOnClickListener(new SimplePhotoPreviewClickListener(this, url, position));
        imgDelete.setOnClickListener(new SimplePhotoDeleteClickListener(this, position));
        return view;
    }
}
