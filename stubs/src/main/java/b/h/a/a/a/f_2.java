// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, not served): BaseQuickAdapter, as the app names
// it. Each item gets a row inflated from one layout and filled by the subclass's a(holder, item);
// a tap on a row goes to the item click listener with the row's position.
package b.h.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class f_2<T, K extends g> extends RecyclerView.Adapter<K> {

    /** OnItemClickListener. */
    public interface a_2 {
        void a(f_2 adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data;
    private a_2 itemClickListener;

    public f_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills the row of item (convert). */
    protected abstract void a(K helper, T item);

    /** The items (getData). */
    public List<T> a() {
        return data;
    }

    /** Shows new items (setNewData). */
    public void a(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        notifyDataSetChanged();
    }

    /** setOnItemClickListener. */
    public void a(a_2 listener) {
        itemClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stub always builds a plain g and casts it to K. BRVAH instead creates the
        // subclass's own holder type by reflection. A subclass that declares its own holder class
        // therefore fails here with a ClassCastException once a row is bound.
        final K holder = (K) new g(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.a(f_2.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, data.get(position));
    }

    /**
     * Only the items are counted. BRVAH's header, footer, empty and load-more rows don't exist in
     * this stub.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
}
