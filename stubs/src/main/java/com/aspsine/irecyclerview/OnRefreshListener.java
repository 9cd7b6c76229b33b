/* Stand-in for com.aspsine.irecyclerview.OnRefreshListener (not served): written from its callers. */
package com.aspsine.irecyclerview;

/**
 * Called by {@link IRecyclerView} when a pull or setRefreshing(true) starts a refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
