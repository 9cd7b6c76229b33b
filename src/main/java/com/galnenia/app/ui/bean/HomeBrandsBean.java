/*
 * Holds the same envelope fields as BaseBean plus a list of brand entries, each with a short name
 * and a logo image string.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * Brand list of the home page and of the all-brands screen. data may be null.
 */
public class HomeBrandsBean {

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
         * shotname is the short brand name shown under the logo.
         */
        private String shotname;
        /**
         * The logo image string, kept exactly as set; null until set.
         */
        private String logoimage;

        public String getShotname() {
            return shotname;
        }

        public String getLogoimage() {
            return logoimage;
        }

        public void setShotname(String shotname) {
            this.shotname = shotname;
        }

        public void setLogoimage(String logoimage) {
            this.logoimage = logoimage;
        }
    }
}
