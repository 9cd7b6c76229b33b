/*
 * Holds parcel tracking on two nested levels. The envelope's data lists DataBean records, and each
 * record carries a state number with its own data list of tracking steps in DataBeanX. Both lists
 * are null until set and are returned by reference.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around the tracking of one parcel. data may be null.
 */
public class LogisticsListBean {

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
         * state is the carrier's state number. The logistics screen maps it to a text.
         */
        private int state;
        /**
         * This inner data has the same name as the envelope's field but holds steps, not records,
         * so the two levels are told apart only by their types.
         */
        private List<DataBeanX> data;

        public int getState() {
            return state;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * One tracking step: where the parcel was and when.
         */
        public static class DataBeanX {

            private String context;
            /**
             * time is kept as a string, so ordering steps or doing date arithmetic on them needs
             * parsing first. The list keeps the order in which it was set.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
