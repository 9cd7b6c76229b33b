/*
 * Debounced click handler for the verification code view. RegisterActivity.onViewClicked reads the
 * three inputs and, for this id, asks the presenter to send an SMS code.
 */
package com.galnenia.app.ui.login.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgCodeClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    MsgCodeClickListener(RegisterActivity_ViewBinding registerActivity_viewBinding, RegisterActivity registerActivity) {
        this.binding = registerActivity_viewBinding;
        this.activity = registerActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        activity.onViewClicked(view);
    }
}
