/*
 * Handles a tap on a photo's delete icon in PhotoGridAdapter. It calls adapter.c with the stored
 * position, and it calls adapter.a("") once, marked by emptyPlaceholderAdded, if getCount drops
 * below 1. It then reports the position to the listener's onDelete and refreshes the grid.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class PhotoDeleteClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final int position;

    PhotoDeleteClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        this.adapter.c(this.position);
        if (!this.adapter.emptyPlaceholderAdded && this.adapter.getCount() < 1) {
            this.adapter.a("");
            this.adapter.emptyPlaceholderAdded = true;
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.onDelete(this.position);
        }
        this.adapter.notifyDataSetChanged();
    }
}
