package com.galnenia.app.jpush.utils.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The chat screen's input bar (text input, emoticons and the function panel). So far only the
 * view itself is used: ImageHelper anchors the photo-source popup on it.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    public XhsEmoticonsKeyBoard(Context context) {
        super(context);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
