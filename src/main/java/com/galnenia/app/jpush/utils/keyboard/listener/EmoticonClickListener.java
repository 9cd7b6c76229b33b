package com.galnenia.app.jpush.utils.keyboard.listener;

/**
 * The screen-side name of the emoticon grid's tap listener.
 */
public interface EmoticonClickListener extends com.galnenia.app.jpush.utils.keyboard.interfaces.EmoticonClickListener {
}
