/*
 * Debounced click handler for the address text view. It forwards the click to the fragment's
 * onViewClicked, which opens the region picker for that view id.
 */
package com.galnenia.app.ui.my.address.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveAddressAreaClickListener extends DebouncingOnClickListener {
    final ReceiveAddressEditFragment_ViewBinding binding;
    final ReceiveAddressEditFragment fragment;

    ReceiveAddressAreaClickListener(ReceiveAddressEditFragment_ViewBinding viewBinding, ReceiveAddressEditFragment fragment2) {
        this.binding = viewBinding;
        this.fragment = fragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
