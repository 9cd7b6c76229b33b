/*
 * Behaves the same as PublicViewClickListener: each click that DebouncingOnClickListener lets
 * through is passed, with its view, to LDDPublicActivity.onViewClicked.
 */
package com.galnenia.app.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublicViewClickListenerCopy extends DebouncingOnClickListener {
    /**
     * Held, but doClick does not read it.
     */
    final LDDPublicActivity_ViewBinding binding;
    final LDDPublicActivity activity;
    PublicViewClickListenerCopy(LDDPublicActivity_ViewBinding binding, LDDPublicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
