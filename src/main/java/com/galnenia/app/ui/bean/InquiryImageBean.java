/*
 * Holds the reply to an upload. Each DataBean keeps one file address, and data is the list a
 * caller later reuses when submitting; it is stored and returned by reference, without copying.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Reply of an image upload. The records in data are also sent back to the server as JSON text when
 * an enquiry is submitted.
 */
public class InquiryImageBean {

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
     * Only fileurl is kept, so a record turned back into JSON carries just that one field.
     */
    public static class DataBean {

        private String fileurl;

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }
    }
}
