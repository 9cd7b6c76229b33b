/*
 * Forwards clicks on the top container to the activity's onViewClicked. DebouncingOnClickListener
 * drops clicks that arrive too soon after one it has already handled.
 */
package com.galnenia.app.ui.cart.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsPropClickListener extends DebouncingOnClickListener {
    final GoodsPropBottomDialogActivity_ViewBinding binding;
    final GoodsPropBottomDialogActivity activity;

    GoodsPropClickListener(GoodsPropBottomDialogActivity_ViewBinding binding, GoodsPropBottomDialogActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
