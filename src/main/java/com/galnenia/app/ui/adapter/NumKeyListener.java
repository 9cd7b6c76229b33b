/*
 * Key handler for a color row's quantity field; it holds the adapter only to reach its a when
 * hiding the keyboard.
 */
package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galnenia.app.base.BaseActivity;

class NumKeyListener implements View.OnKeyListener {
    final GoodsColorAdapter adapter;
    final EditText editText;

    NumKeyListener(GoodsColorAdapter goodsColorAdapter, EditText editText) {
        this.adapter = goodsColorAdapter;
        this.editText = editText;
    }

    // On Enter: hide the keyboard and put "0" into an empty field
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the action-0 event of keycode 66 is handled. Returning false leaves every other key
        // and event to the field.
        if (keyCode != 66 || keyEvent.getAction() != 0) {
            return false;
        }
        BaseActivity.hideSoftInput((Activity) this.adapter.a);
        if (this.editText.getText().toString().isEmpty()) {
            // Writing "0" fires the row's NumTextWatcher with a number rather than an empty
            // string.
            this.editText.setText("0");
            return true;
        }
        return true;
    }
}
