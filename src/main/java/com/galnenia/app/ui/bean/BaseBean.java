/*
 * Holds three reply fields with plain accessors and no checks; code and count start at 0 and msg
 * at null until set.
 */
package com.galnenia.app.ui.bean;

/**
 * A response envelope of code, count and msg for replies whose data the app does not read. count
 * carries the cart count where the server sends one, and reads 0 otherwise.
 */
public class BaseBean {

    private int code;
    private int count;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
