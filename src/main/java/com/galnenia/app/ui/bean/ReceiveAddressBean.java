/*
 * Holds a list of receive addresses. The envelope's data lists DataBean records, each with an id,
 * receiver name and phone, four region codes, a detail line and a default flag. Everything is
 * plain stored state read and written through getter and setter pairs, and lists are returned by
 * reference.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around receive addresses. data may be null.
 */
public class ReceiveAddressBean {

    private int code;
    private int count;
    private String msg;
    /**
     * data is null until setData runs, so an empty list and null are separate states.
     */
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
     * One receive address. The four region fields hold region codes, not names.
     */
    public static class DataBean {

        /**
         * id is a plain string, and nothing here checks it for null or emptiness.
         */
        private String id;
        private String receivername;
        /**
         * receivertel is a string, so leading zeros and separators are kept as given rather than
         * lost to a number type.
         */
        private String receivertel;
        private String provinceid;
        private String cityid;
        private String areaid;
        /**
         * The region codes run from province down to town, and each is set separately. Nothing
         * here clears the lower levels when a higher one changes.
         */
        private String townid;
        private String details;
        /**
         * Named isIsdefault after the field, so Gson and the server see it as isdefault.
         */
        private boolean isdefault;

        public String getId() {
            return id;
        }

        public String getReceivername() {
            return receivername;
        }

        public String getReceivertel() {
            return receivertel;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public String getCityid() {
            return cityid;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getTownid() {
            return townid;
        }

        public String getDetails() {
            return details;
        }

        /**
         * Returns false until setIsdefault(true) is called, since a boolean field starts false.
         */
        public boolean isIsdefault() {
            return isdefault;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReceivername(String receivername) {
            this.receivername = receivername;
        }

        public void setReceivertel(String receivertel) {
            this.receivertel = receivertel;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public void setTownid(String townid) {
            this.townid = townid;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setIsdefault(boolean isdefault) {
            this.isdefault = isdefault;
        }
    }
}
