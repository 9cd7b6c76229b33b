/*
 * Models one wire order detail response as plain beans with no logic: an envelope of code, count
 * and msg wraps a list of DataBean records, each with an address, an invoice, logistics, goods
 * lines and order number, date and status fields. Every setter stores the reference it is given
 * without copying, and every getter returns that same reference, so a list changed after setData
 * or setItemList shows through the getters. The nested invoice and item types are shared with
 * InvoiceBean and WireOrderBean, so a change to those beans changes this shape too.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around one wire order. data may be null.
 */
public class WireOrderDetailBean {

    /**
     * Status code of the response, stored as given; nothing in this class reads it.
     */
    private int code;
    /**
     * Stored apart from data and never compared with it, so count and data.size() can differ.
     */
    private int count;
    private String msg;
    /**
     * Stays null until setData is called, so callers check it before iterating.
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
     * The detail record of one order; every field holds its default (null or 0) until its setter
     * runs.
     */
    public static class DataBean {

        private AddressBean address;
        /**
         * invoice is null when the order has none. It has the fields of an invoice record.
         */
        private InvoiceBean.DataBean invoice;
        /**
         * logistics is null before the order ships.
         */
        private LogisticsBean logistics;
        private List<ItemListBean> itemList;
        /**
         * Kept separately from logistics.nu; neither is derived from the other, so both must be
         * set for them to agree.
         */
        private String logisticsno;
        /**
         * Raw date value; orderDateStr is a second field set on its own, not formatted from this
         * one.
         */
        private long orderDate;
        private String orderDateStr;
        private String orderNo;
        /**
         * Numeric status with orderStatusStr beside it; this class has no mapping between the two,
         * so changing one does not change the other.
         */
        private int orderStatus;
        private String orderStatusStr;

        public AddressBean getAddress() {
            return address;
        }

        public InvoiceBean.DataBean getInvoice() {
            return invoice;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getLogisticsno() {
            return logisticsno;
        }

        public long getOrderDate() {
            return orderDate;
        }

        public String getOrderDateStr() {
            return orderDateStr;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public void setInvoice(InvoiceBean.DataBean invoice) {
            this.invoice = invoice;
        }

        public void setLogistics(LogisticsBean logistics) {
            this.logistics = logistics;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setLogisticsno(String logisticsno) {
            this.logisticsno = logisticsno;
        }

        public void setOrderDate(long orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderDateStr(String orderDateStr) {
            this.orderDateStr = orderDateStr;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        /**
         * The receive address of the order; the region fields hold region codes.
         */
        public static class AddressBean {

            /**
             * Stored as given; nothing here checks the region fields against one another or fills
             * in a missing one.
             */
            private String provinceid;
            private String cityid;
            private String areaid;
            private String townid;
            private String details;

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
        }

        /**
         * com is the carrier code and nu the tracking number.
         */
        public static class LogisticsBean {

            /**
             * Both strings start null, as do all fields until set.
             */
            private String com;
            private String nu;

            public String getCom() {
                return com;
            }

            public String getNu() {
                return nu;
            }

            public void setCom(String com) {
                this.com = com;
            }

            public void setNu(String nu) {
                this.nu = nu;
            }
        }

        /**
         * One goods line of an order.
         */
        public static class ItemListBean extends WireOrderBean.DataBean.ItemListBean {
        }
    }
}
