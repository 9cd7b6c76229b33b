/*
 * Key listener attached to each unit price field by InquirySuppDetailAdapter.bindPriceInputs.
 */
package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.galnenia.app.base.BaseActivity;

class EnterKeyListener implements View.OnKeyListener {
    final InquirySuppDetailAdapter adapter;

    EnterKeyListener(InquirySuppDetailAdapter adapter) {
        this.adapter = adapter;
    }

    // Hides the soft keyboard when enter is pressed
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of enter is consumed. The key-up of enter and every other key return
        // false, so the field still handles them normally.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            BaseActivity.hideSoftInput((Activity) this.adapter.a);
            return true;
        } else {
            return false;
        }
    }
}
