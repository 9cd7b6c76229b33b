/*
 * Carries one int action code from the function panel to EventBus subscribers; the code is fixed
 * at construction and only read afterward.
 */
package com.galnenia.app.jpush.utils.event;

/**
 * Posted on EventBus by the chat's function panel (ChatAppsView) when an entry is tapped.
 * Actions: 1 picture, 2 camera, 3 location, 4 file, 5 voice call, 6 video call, 7 compose.
 */
public class ChatActionEvent {

    private final int action;

    public ChatActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
