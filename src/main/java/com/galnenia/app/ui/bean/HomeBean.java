/*
 * Holds the same envelope fields as BaseBean plus a list of banner entries, each carrying only a
 * file URL string.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Banner list of the home page. data may be null.
 */
public class HomeBean {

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

    public static class DataBean {

        /**
         * Kept exactly as set; no URL checks or defaults happen here.
         */
        private String fileurl;

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }
    }
}
