/*
 * Recycler view holder that adds chainable setters for text, text colour and background colour.
 * Each setter looks up the child view through a(id) and returns the holder.
 */
package com.galnenia.app.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class RecyclerViewHolder<M> extends e.b.a.a.a_2<M> {
    private Context context;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * Re-declares a(id) with a generic return type and passes straight to the superclass.
     */
    @Override
    public <T extends View> T a(int id) {
        return super.a(id);
    }

    /**
     * Throws ClassCastException if the view for the id is not a TextView.
     */
    public RecyclerViewHolder setText(int id, String text) {
        TextView textView = (TextView) a(id);
        textView.setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView view = (TextView) a(viewId);
        view.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setBackgroundColor(int viewId, int color) {
        View view = a(viewId);
        view.setBackgroundColor(color);
        return this;
    }
}
