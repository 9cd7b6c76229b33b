/*
 * Carries the fields needed to start a WeChat payment. The envelope's data lists DataBean records,
 * and each record stores the app id, partner id, prepay id, nonce, timestamp, package value and
 * signature as strings. The class only stores them and builds or checks nothing, so the values
 * stay exactly as set.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Reply of a WeChat order: the first record of data holds the fields of the WeChat pay request.
 */
public class WechatPayBean {

    private int code;
    private int count;
    private String msg;
    /**
     * data is null until setData runs, so reading the first record needs both a null check and a
     * size check.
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

    public static class DataBean {

        /**
         * All seven fields are strings, timestamp included, so no number conversion happens here,
         * and null marks a field that was never set.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * extend is the package value of the pay request.
         */
        private String extend;
        /**
         * sign is held as a plain string like the others, and no method here derives it from the
         * other fields.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getExtend() {
            return extend;
        }

        public String getSign() {
            return sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
