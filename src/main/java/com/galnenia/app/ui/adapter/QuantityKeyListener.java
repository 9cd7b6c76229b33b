/*
 * Handles the Enter key in a cart quantity field: it hides the soft keyboard and turns an empty
 * field into "0". That new text in turn reaches the field's text watcher.
 */
package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galnenia.app.base.BaseActivity;

class QuantityKeyListener implements View.OnKeyListener {
    final CartAdapter adapter;
    final EditText text;

    QuantityKeyListener(CartAdapter adapter, EditText text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter key-down is handled; returning false for every other key leaves it to the
        // EditText's normal handling.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        BaseActivity.hideSoftInput((Activity) adapter.a);
        if (text.getText().toString().isEmpty()) {
            text.setText("0");
        }
        // Returning true consumes the Enter press.
        return true;
    }
}
