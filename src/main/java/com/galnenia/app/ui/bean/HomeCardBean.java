/*
 * Holds a parsed reply whose cards sit in a nested list. Every field is plain state set through
 * its setter with no checks, so data stays null until setData is called, and each getter returns
 * the stored object itself, not a copy.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Card list of the home page. data is a list of lists: callers read the cards from its first
 * element.
 */
public class HomeCardBean {

    private int code;
    private int count;
    private String msg;
    private List<List<DataBean>> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<DataBean>> getData() {
        return data;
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

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }

    /**
     * Only the image text of a card is kept, and it is null until setImage runs.
     */
    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
