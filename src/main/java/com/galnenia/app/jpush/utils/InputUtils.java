/*
 * Acts only when the activity has a focused view, because its window token is what
 * hideSoftInputFromWindow needs. With no focus or no input service it does nothing.
 */
package com.galnenia.app.jpush.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtils {

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
