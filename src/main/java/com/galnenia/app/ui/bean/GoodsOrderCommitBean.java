/*
 * Holds an int code, an int count, a message and a list of DataBean order records, with plain
 * accessors and no logic. Each record has an ID, an order number, an address ID, a user ID, an
 * origin, a delivery type and remarks, plus a delivery price and an order price as doubles, an
 * order date as a long, and an order status and a pay method as ints. Nothing is converted here:
 * dates, statuses and pay methods stay as the raw numbers they were set to.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class GoodsOrderCommitBean {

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

        private String addressid;
        /**
         * A double, so the same binary rounding as orderprice applies to any sum of the two.
         */
        private double deliveryprice;
        private String deliverytype;
        private String id;
        /**
         * This bean does no date formatting or time-zone conversion, so callers get the long
         * exactly as it was set.
         */
        private long orderdate;
        private String orderno;
        private String orderorigin;
        /**
         * Held separately from deliveryprice. Nothing here adds the two, so this class does not
         * decide whether orderprice includes delivery.
         */
        private double orderprice;
        /**
         * Status and pay method both default to 0 when unset, so here 0 cannot be told apart from
         * a missing value.
         */
        private int orderstatus;
        private int paymethod;
        private String remarks;
        private String userid;

        public String getAddressid() {
            return addressid;
        }

        public double getDeliveryprice() {
            return deliveryprice;
        }

        public String getDeliverytype() {
            return deliverytype;
        }

        public String getId() {
            return id;
        }

        public long getOrderdate() {
            return orderdate;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getOrderorigin() {
            return orderorigin;
        }

        public double getOrderprice() {
            return orderprice;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public int getPaymethod() {
            return paymethod;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUserid() {
            return userid;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public void setDeliveryprice(double deliveryprice) {
            this.deliveryprice = deliveryprice;
        }

        public void setDeliverytype(String deliverytype) {
            this.deliverytype = deliverytype;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderdate(long orderdate) {
            this.orderdate = orderdate;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setOrderorigin(String orderorigin) {
            this.orderorigin = orderorigin;
        }

        public void setOrderprice(double orderprice) {
            this.orderprice = orderprice;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public void setPaymethod(int paymethod) {
            this.paymethod = paymethod;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
