/*
 * Relays accepted taps to MyFragment, which does all the handling; this class only keeps
 * references.
 */
package com.galnenia.app.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Drops rapid repeat clicks, then passes each accepted click's view to fragment.onViewClicked.
 */
class MyFragmentDfkCableOrderClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentDfkCableOrderClickListener(MyFragment_ViewBinding myFragment_viewBinding, MyFragment myFragment) {
        this.binding = myFragment_viewBinding;
        this.fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        // Several listeners call this same handler, so the tapped view is what tells them apart.
        this.fragment.onViewClicked(view);
    }
}
