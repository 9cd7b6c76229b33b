/*
 * Bridges adapter data events to HorizontalListView: a change sets its dataChanged flag, an
 * invalidation calls reset, and both then request a redraw and a new layout.
 */
package com.galnenia.app.custom;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    public void onChanged() {
        // The flag is written while holding the list view's own lock, so code that locks the same
        // view reads it consistently.
        synchronized (this.listView) {
            this.listView.dataChanged = true;
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    public void onInvalidated() {
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
