/*
 * Immutable pair of two strings, icon and content, both set once in the constructor and never
 * changed.
 */
package com.galnenia.app.jpush.utils.keyboard.data;

/**
 * An emoticon sent as a picture: the icon is its image file URI ("file://..."), the content its
 * text form.
 */
public class Emoticon {

    private final String icon;
    private final String content;

    public Emoticon(String icon, String content) {
        this.icon = icon;
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }
}
