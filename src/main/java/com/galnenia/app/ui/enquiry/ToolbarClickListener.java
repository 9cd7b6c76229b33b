/*
 * Click listener for the toolbar right text. Its debouncing base drops rapid repeat clicks, and
 * each accepted click goes to the fragment's onViewClicked, the same handler the add-enquiry
 * layout uses.
 */
package com.galnenia.app.ui.enquiry;

import android.view.View;

class ToolbarClickListener extends butterknife.internal.DebouncingOnClickListener {
    final EnquiryCableFragment_ViewBinding binding;
    final EnquiryCableFragment fragment;

    ToolbarClickListener(EnquiryCableFragment_ViewBinding binding, EnquiryCableFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
