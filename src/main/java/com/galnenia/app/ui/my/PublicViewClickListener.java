/*
 * Forwards each click that the debouncing base class lets through to
 * LDDPublicActivity.onViewClicked, passing the clicked view.
 */
package com.galnenia.app.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublicViewClickListener extends DebouncingOnClickListener {
    /**
     * Held alongside the activity, but doClick does not read it.
     */
    final LDDPublicActivity_ViewBinding binding;
    final LDDPublicActivity activity;

    PublicViewClickListener(LDDPublicActivity_ViewBinding binding, LDDPublicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
