/*
 * Works like a backspace. A selection in either direction is removed whole, and negative cursor
 * values count as 0. Otherwise codePointBefore steps back one code point, so with the cursor at 5
 * after a surrogate pair, chars 3 to 5 are deleted.
 */
package com.galnenia.app.jpush.utils;

import android.text.Editable;
import android.widget.EditText;

public class EditTextUtils {

    /** Deletes the selection, or the character (a whole emoji) before the cursor. */
    public static void delete(EditText editText) {
        Editable text = editText.getText();
        int start = Math.max(0, editText.getSelectionStart());
        int end = Math.max(0, editText.getSelectionEnd());
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - Character.charCount(Character.codePointBefore(text, start)), start);
        }
    }
}
