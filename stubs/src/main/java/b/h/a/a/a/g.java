// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, not served): BaseViewHolder, as the app names
// it, with setText and setTextColor on a view of the row.
package b.h.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class g extends RecyclerView.ViewHolder {
    public g(View view) {
        super(view);
    }

    /** setText on the TextView viewId. */
    public g a(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    /** setTextColor on the TextView viewId. */
    public g a(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }
}
