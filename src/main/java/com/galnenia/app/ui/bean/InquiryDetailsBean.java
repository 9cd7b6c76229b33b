/*
 * Carries a list of enquiry orders as a reply envelope. code and msg describe the reply, and data
 * holds one DataBean per order. Each DataBean pairs the order's core fields with its image list
 * and a status text. The classes only hold state and compute nothing. Every getter returns the
 * stored reference, so changing a returned list changes the bean.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around the enquiry orders of a user. data may be null.
 */
public class InquiryDetailsBean {

    /**
     * code and count are primitives, so they read 0 until set rather than null.
     */
    private int code;
    private int count;
    private String msg;
    /**
     * No initializer creates a list, so data stays null until setData is called.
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
     * One enquiry order with its images and status text.
     */
    public static class DataBean {

        /**
         * order, orderImages and orderStatusStr are set independently, so any one of them may be
         * null while the others are set.
         */
        private OrderBean order;
        private List<OrderImagesBean> orderImages;
        /**
         * orderStatusStr is held exactly as given, and no field here ties it to a status number.
         */
        private String orderStatusStr;

        public OrderBean getOrder() {
            return order;
        }

        public List<OrderImagesBean> getOrderImages() {
            return orderImages;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setOrderImages(List<OrderImagesBean> orderImages) {
            this.orderImages = orderImages;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public static class OrderBean {

            /**
             * createdate is a raw long in milliseconds, 0 when absent.
             */
            private long createdate;
            private String inquiryno;
            private String orgindetail;
            /**
             * id and inquiryno are both plain strings. Nothing here links one to the other or
             * checks that either is present.
             */
            private String id;
            private String dealusername;

            public long getCreatedate() {
                return createdate;
            }

            public String getInquiryno() {
                return inquiryno;
            }

            public String getOrgindetail() {
                return orgindetail;
            }

            public String getId() {
                return id;
            }

            public String getDealusername() {
                return dealusername;
            }

            public void setCreatedate(long createdate) {
                this.createdate = createdate;
            }

            public void setInquiryno(String inquiryno) {
                this.inquiryno = inquiryno;
            }

            public void setOrgindetail(String orgindetail) {
                this.orgindetail = orgindetail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setDealusername(String dealusername) {
                this.dealusername = dealusername;
            }
        }

        /**
         * Wraps one image address per element, which is null until setImageurl runs.
         */
        public static class OrderImagesBean {

            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }
        }
    }
}
