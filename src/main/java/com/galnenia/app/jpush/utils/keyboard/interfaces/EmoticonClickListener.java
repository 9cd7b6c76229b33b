/*
 * One callback per grid tap; from EmoticonsAdapter, the item is null whenever isDelete is true.
 */
package com.galnenia.app.jpush.utils.keyboard.interfaces;

/**
 * A tap in the emoticon grid: the item (an emoji or an {@code Emoticon}), the action
 * ({@code EmoticonActions}), or the delete key.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object item, int actionType, boolean isDelete);
}
