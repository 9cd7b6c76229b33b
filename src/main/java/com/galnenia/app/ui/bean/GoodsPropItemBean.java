/*
 * Pairs an int num with an itemId. Both come from the constructor, which takes num first, and both
 * can be replaced through setters.
 */
package com.galnenia.app.ui.bean;

public class GoodsPropItemBean {

    private int num;
    private String itemId;

    public GoodsPropItemBean(int num, String itemId) {
        this.num = num;
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public int getNum() {
        return num;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
