/* Stand-in for com.aspsine.irecyclerview.OnLoadMoreListener (not served): written from its callers. */
package com.aspsine.irecyclerview;

import android.view.View;

/**
 * Called by {@link IRecyclerView} when the list is scrolled to its end with load-more enabled.
 * The argument is the load-more footer view.
 */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
