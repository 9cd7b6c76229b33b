/* Stand-in for com.aspsine.irecyclerview.d.b_2 (not served): the row holder of d.a.d_2, with
 * the view helpers its callers use. */
package com.aspsine.irecyclerview.d;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.util.ImageLoader;

public class b_2 extends RecyclerView.ViewHolder {
    private final Context context;
    private final SparseArray<View> views = new SparseArray<>();
    /** Position of the bound item in the adapter's data, set by d.a.d_2 on each bind. */
    int dataPosition = -1;

    public b_2(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static b_2 a(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new b_2(context, view);
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int position) {
        this.dataPosition = position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** setText */
    public b_2 b(int viewId, String text) {
        TextView view = a(viewId);
        view.setText(text);
        return this;
    }

    /** setText with styled text */
    public b_2 a(int viewId, CharSequence text) {
        TextView view = a(viewId);
        view.setText(text);
        return this;
    }

    /** Loads an image URL into the ImageView. */
    public b_2 a(int viewId, String url) {
        ImageView view = a(viewId);
        ImageLoader.loadImageUrl(context, view, url);
        return this;
    }

    /** setImageResource */
    public b_2 b(int viewId, int resId) {
        ImageView view = a(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** setBackgroundResource */
    public b_2 a(int viewId, int resId) {
        View view = a(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /** VISIBLE or GONE */
    public b_2 b(int viewId, boolean visible) {
        View view = a(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setEnabled */
    public b_2 a(int viewId, boolean enabled) {
        View view = a(viewId);
        view.setEnabled(enabled);
        return this;
    }
}
