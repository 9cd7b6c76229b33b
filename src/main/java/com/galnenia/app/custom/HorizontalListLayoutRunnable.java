/*
 * Wraps a requestLayout call on a HorizontalListView so it can be posted and run later as a
 * Runnable.
 */
package com.galnenia.app.custom;

class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView listView;

    HorizontalListLayoutRunnable(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    public void run() {
        this.listView.requestLayout();
    }
}
