/*
 * Kinds a ChatEvent can carry; draft is the only one.
 */
package com.galnenia.app.jpush.event;

public enum ChatEventType {
    /** A chat was left with this text in its input. */
    draft
}
