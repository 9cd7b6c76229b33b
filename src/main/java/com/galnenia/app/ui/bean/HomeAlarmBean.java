/*
 * Holds an int code, an int count, a message and a list of DataBean entries. Each entry has an
 * author ID, an ID, a title, a show flag and two long date fields, createdate and publishdate.
 * There are only plain getters and setters, and nothing here converts or filters entries.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class HomeAlarmBean {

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

        private String authorid;
        private long createdate;
        private String id;
        /**
         * Exposed through isIsshow/setIsshow, so JavaBeans naming gives it the property name
         * "isshow". It is false when unset.
         */
        private boolean isshow;
        /**
         * Both date fields are raw longs with no conversion here, and they default to 0 when never
         * set.
         */
        private long publishdate;
        private String title;

        public String getAuthorid() {
            return authorid;
        }

        public long getCreatedate() {
            return createdate;
        }

        public String getId() {
            return id;
        }

        public boolean isIsshow() {
            return isshow;
        }

        public long getPublishdate() {
            return publishdate;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthorid(String authorid) {
            this.authorid = authorid;
        }

        public void setCreatedate(long createdate) {
            this.createdate = createdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        public void setPublishdate(long publishdate) {
            this.publishdate = publishdate;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
