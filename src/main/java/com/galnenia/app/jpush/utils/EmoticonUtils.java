/*
 * Sets up the chat input and builds the adapter for the emoticon grid. Character.toChars turns
 * each entry of EMOJI_CODES into a String, giving two chars for values above 0xFFFF and one for a
 * value like 0x2764. Each string is then wrapped in a b.n.a.b_2 with 0 as its first argument, kept
 * in array order.
 */
package com.galnenia.app.jpush.utils;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galnenia.app.jpush.utils.keyboard.adapter.EmoticonsAdapter;
import com.galnenia.app.jpush.utils.keyboard.interfaces.EmoticonClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmoticonUtils {

    /** The emoji of the emoticon grid, as Unicode text. */
    private static final int[] EMOJI_CODES = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F609, 0x1F60A, 0x1F60D, 0x1F60E, 0x1F612,
            0x1F614, 0x1F618, 0x1F61C, 0x1F620, 0x1F622, 0x1F62D, 0x1F631, 0x1F633, 0x1F44D, 0x1F44C,
            0x1F64F, 0x1F91D, 0x1F4AA, 0x1F389, 0x2764, 0x1F339, 0x2615
    };

    /** The chat input: multi-line text up to 4 lines, no full-screen editor in landscape. */
    public static void initEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Limits the field's height to four lines; longer text scrolls inside it instead of making
        // the field grow.
        editText.setMaxLines(4);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public static EmoticonsAdapter createAdapter(Context context, EmoticonClickListener listener) {
        List<b.n.a.b_2> emojis = new ArrayList<>();
        for (int code : EMOJI_CODES) {
            emojis.add(new b.n.a.b_2(0, new String(Character.toChars(code))));
        }
        return new EmoticonsAdapter(context, emojis, listener);
    }
}
