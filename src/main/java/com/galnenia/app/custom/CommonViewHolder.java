/*
 * Wraps one inflated ListView row and caches the child views it has looked up, so an adapter's
 * getView can call get with convertView and then chain setText, setSpanText and setImageUrl on the
 * result. The holder lives in the row's tag, which is how a recycled row finds it again.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.util.ImageLoader;

/**
 * Row holder for ListView adapters. It is kept as the row's tag, so a recycled row reuses its
 * holder and its looked-up views.
 */
public class CommonViewHolder {
    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder as the tag is what get relies on to reuse this row later.
        this.convertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new row inflated from layoutId when there is none.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A view whose tag is something else gets a fresh row instead of a failed cast; the
        // position argument plays no part.
        if (convertView == null || !(convertView.getTag() instanceof CommonViewHolder)) {
            return new CommonViewHolder(context, parent, layoutId);
        }
        return (CommonViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // The first lookup of an id goes through findViewById and later ones hit the SparseArray.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setSpanText(int viewId, SpannableString text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.loadImageUrl(context, view, url);
        return this;
    }
}
