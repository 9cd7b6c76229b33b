/* Stand-in for com.aspsine.irecyclerview.d.a.d_2 (not served): the multi-item RecyclerView
 * adapter base, with its page state, written from its callers. */
package com.aspsine.irecyclerview.d.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.a.c_2;
import com.aspsine.irecyclerview.d.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from the type support: e_2.a(position, item) gives the view type and e_2.a(viewType)
 * its layout. Subclasses fill a row in a(b_2, T).
 */
public abstract class d_2<T> extends RecyclerView.Adapter<b_2> {

    /**
     * Whether the next page of data replaces the rows (refresh) or is appended (load more).
     */
    public static class Page {
        private boolean refresh = true;

        public boolean a() {
            return refresh;
        }

        public void a(boolean refresh) {
            this.refresh = refresh;
        }
    }

    public Context a;
    protected List<T> c;
    protected String d;
    protected e_2<T> e;
    private f_2<T> onItemClickListener;
    private c_2 loadAnimation;
    private int lastAnimatedPosition = -1;
    private final Page page = new Page();

    public d_2(Context context, List<T> datas, e_2<T> typeSupport) {
        this(context, datas, null, typeSupport);
    }

    public d_2(Context context, List<T> datas, String tag, e_2<T> typeSupport) {
        this.a = context;
        this.c = datas == null ? new ArrayList<T>() : datas;
        this.d = tag;
        this.e = typeSupport;
    }

    /** Fills one row. */
    public abstract void a(b_2 holder, T item);

    @Override
    public int getItemViewType(int position) {
        return e.a(position, c.get(position));
    }

    @Override
    public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return b_2.a(a, parent, e.a(viewType));
    }

    @Override
    public void onBindViewHolder(final b_2 holder, int position) {
        holder.setDataPosition(position);
        final T item = c.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.b((ViewGroup) v.getParent(), v, item, b(holder));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemClickListener != null
                        && onItemClickListener.a((ViewGroup) v.getParent(), v, item, b(holder));
            }
        });
        a(holder, item);
        if (loadAnimation != null && position > lastAnimatedPosition) {
            loadAnimation.a(holder.itemView);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    /** The data position of a row's holder. */
    public int b(RecyclerView.ViewHolder holder) {
        return holder instanceof b_2 ? ((b_2) holder).getDataPosition() : holder.getAdapterPosition();
    }

    /** Animates rows the first time they are shown. */
    public void a(c_2 animation) {
        this.loadAnimation = animation;
    }

    public void a(f_2<T> listener) {
        this.onItemClickListener = listener;
    }

    /** The page state; refresh is true until a load-more sets it false. */
    public Page c() {
        return page;
    }

    /** Replaces all rows. */
    public void b(List<T> datas) {
        if (datas != c) {
            c.clear();
            if (datas != null) {
                c.addAll(datas);
            }
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void a(List<T> datas) {
        if (datas != null && datas != c) {
            int start = c.size();
            c.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    /** Replaces the row at a position. */
    public void a(int position, T item) {
        c.set(position, item);
        notifyItemChanged(position);
    }

    public List<T> b() {
        return c;
    }

    public int d() {
        return c.size();
    }

    /** Removes all rows. */
    public void a() {
        c.clear();
        notifyDataSetChanged();
    }
}
