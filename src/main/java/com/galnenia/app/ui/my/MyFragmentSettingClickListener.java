/*
 * Relays taps into MyFragment, where all handling lives; the listener holds no state beyond two
 * final references.
 */
package com.galnenia.app.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to MyFragment.onViewClicked along with the clicked view. binding is
 * only stored.
 */
class MyFragmentSettingClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment target;

    /**
     * Both arguments are stored as given, without null checks; a null target fails only when a tap
     * arrives.
     */
    MyFragmentSettingClickListener(MyFragment_ViewBinding myfragment_viewbinding, MyFragment myfragment) {
        super();
        binding = myfragment_viewbinding;
        target = myfragment;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
