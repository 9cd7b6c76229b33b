/*
 * Click listener for the add-new-cable-enquiry layout. Its Butter Knife debouncing base drops
 * rapid repeat clicks, and each accepted click goes to the fragment's onViewClicked.
 */
package com.galnenia.app.ui.enquiry;

import android.view.View;

class AddCableClickListener extends butterknife.internal.DebouncingOnClickListener {
    final EnquiryCableFragment_ViewBinding binding;
    final EnquiryCableFragment fragment;

    AddCableClickListener(EnquiryCableFragment_ViewBinding binding, EnquiryCableFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
