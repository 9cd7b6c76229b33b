package com.galnenia.app.jpush.constant;

/** What a tap on an emoticon does. */
public class EmoticonActions {
    /** Insert its text at the cursor. */
    public static final int INSERT = 1;
    /** Send it at once as a picture. */
    public static final int SEND = 2;
}
