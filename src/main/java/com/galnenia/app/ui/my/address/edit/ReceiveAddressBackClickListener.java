/*
 * Debounced click handler for the toolbar back icon. It forwards the click to the fragment's
 * onViewClicked, which pops the fragment for that view id.
 */
package com.galnenia.app.ui.my.address.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveAddressBackClickListener extends DebouncingOnClickListener {
    final ReceiveAddressEditFragment_ViewBinding binding;
    final ReceiveAddressEditFragment fragment;

    ReceiveAddressBackClickListener(ReceiveAddressEditFragment_ViewBinding viewBinding, ReceiveAddressEditFragment fragment2) {
        this.binding = viewBinding;
        this.fragment = fragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
