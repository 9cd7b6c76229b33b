/*
 * Holds the same three envelope fields as BaseBean plus a data list of entries, each with a title
 * and a content string. Because data is typed as a list, the article sits at index 0, and callers
 * must check for null or an empty list first.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope of code, count and msg around one article. data may be null.
 */
public class HomeAlarmDetailBean {

    private int code;
    private int count;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data; both fields stay null until set.
     */
    public static class DataBean {

        private String title;
        /**
         * contentString is the article body as HTML text. The details screen strips the markup before it
         * shows the text.
         */
        private String contentString;

        public String getTitle() {
            return title;
        }

        public String getContentString() {
            return contentString;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContentString(String contentString) {
            this.contentString = contentString;
        }
    }
}
