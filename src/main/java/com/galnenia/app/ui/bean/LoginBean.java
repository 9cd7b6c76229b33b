/*
 * Holds a login response: code, count, msg and a list of DataBean user records with an id, phone,
 * image, creation and last-login times, a token and a quote-user flag. All members just store or
 * return values; nothing checks the token, the times or the flag.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class LoginBean {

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

        private long createdate;
        private String id;
        private String userimage;
        private long lastlogindate;
        /**
         * expiredTimes is an int with no unit attached by this code and no check against
         * createdate or lastlogindate.
         */
        private int expiredTimes;
        /**
         * token is null until setToken runs, so code that reads it for later calls should handle
         * that null.
         */
        private String token;
        private String tel;
        /**
         * quoteUser defaults to false, so a record built without setQuoteUser reads as false; its
         * getter is isQuoteUser.
         */
        private boolean quoteUser;

        public long getCreatedate() {
            return createdate;
        }

        public String getId() {
            return id;
        }

        public String getUserimage() {
            return userimage;
        }

        public long getLastlogindate() {
            return lastlogindate;
        }

        public int getExpiredTimes() {
            return expiredTimes;
        }

        public String getToken() {
            return token;
        }

        public String getTel() {
            return tel;
        }

        public boolean isQuoteUser() {
            return quoteUser;
        }

        public void setCreatedate(long createdate) {
            this.createdate = createdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserimage(String userimage) {
            this.userimage = userimage;
        }

        public void setLastlogindate(long lastlogindate) {
            this.lastlogindate = lastlogindate;
        }

        public void setExpiredTimes(int expiredTimes) {
            this.expiredTimes = expiredTimes;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setQuoteUser(boolean quoteUser) {
            this.quoteUser = quoteUser;
        }
    }
}
