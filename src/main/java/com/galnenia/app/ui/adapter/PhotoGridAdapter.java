/*
 * Backs a photo grid whose entries are image URLs, where an empty-string entry at the end acts as
 * the add-photo slot. placeholderAtEnd records whether that slot is present, so getPhotoCount can
 * leave it out. Each getView draws either a photo with its delete icon or the add drawable, then
 * checks the slot against maxCount.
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

public class PhotoGridAdapter extends com.aspsine.irecyclerview.b.a_2<String> {
    private boolean showAddButton = true;
    private int maxCount = 0;
    /**
     * Set by the delete listener once it has called a("") after the grid emptied, so that call
     * happens at most once per adapter.
     */
    boolean emptyPlaceholderAdded = false;
    private boolean placeholderAtEnd = true;
    OnPhotoActionListener listener;

    public interface OnPhotoActionListener {
        void onDelete(int position);

        void onAddClick(int position);
    }

    public PhotoGridAdapter(Context context, int maxCount, OnPhotoActionListener listener) {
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
        // The list must not be empty here, because an empty list gives index -1.
        int lastPosition = b().size() - 1;
        if (b().get(lastPosition) != null && TextUtils.isEmpty((CharSequence) b().get(lastPosition))) {
            b().remove(lastPosition);
            this.placeholderAtEnd = false;
            notifyDataSetChanged();
        }
    }

    // drops the add-placeholder once the limit is reached, otherwise restores it
    public void refreshPlaceholder() {
        int lastPosition = b().size() - 1;
        // With maxCount 3, four entries put the slot at index 3, which equals maxCount, so it is
        // removed and three photos remain. With fewer entries and no slot, addPlaceholder restores
        // it.
        if (lastPosition == this.maxCount && b().get(lastPosition) != null && TextUtils.isEmpty((CharSequence) b().get(lastPosition))) {
            b().remove(lastPosition);
            this.placeholderAtEnd = false;
            notifyDataSetChanged();
        } else if (!this.placeholderAtEnd) {
            addPlaceholder();
        }
    }

    public int getPhotoCount() {
        // For example, two photos plus the slot give getCount 3 and a photo count of 2.
        return this.placeholderAtEnd ? getCount() - 1 : getCount();
    }

    public void addPlaceholder() {
        // The size counts the slot, so with maxCount 3 and three photos no slot is added.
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
        // A non-empty url shows the image with its delete icon. The empty placeholder shows the add
        // drawable and hides delete.
        if (!TextUtils.isEmpty(url) || !this.showAddButton) {
            imgDelete.setVisibility(View.VISIBLE);
            com.aspsine.irecyclerview.e.a_2.a(a, imgPhoto, url);
        } else {
            com.aspsine.irecyclerview.e.a_2.a(a, imgPhoto, R.drawable.addphoto);
            imgDelete.setVisibility(View.GONE);
        }
        // This runs on each getView, so the slot follows the limit whenever a cell is drawn.
        refreshPlaceholder();
        imgPhoto.setOnClickListener(new PhotoPreviewClickListener(this, url, position));
        imgDelete.setOnClickListener(new PhotoDeleteClickListener(this, position));
        return view;
    }
}
