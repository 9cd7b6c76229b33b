/*
 * One static mutable list shared by every screen; nothing here ever clears or replaces it.
 */
package com.galnenia.app.jpush.common;

import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

/** Messages picked in a chat for the forward screen. */
public class ChatCache {

    public static List<Message> selectedMessages = new ArrayList<>();
}
