/* Stand-in for e.b.a.a.a_2 (not served): the RecyclerView holder base of ui/holder/RecyclerViewHolder,
 * which finds a row's views by id and keeps them. */
package e.b.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class a_2<M> extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public a_2(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
