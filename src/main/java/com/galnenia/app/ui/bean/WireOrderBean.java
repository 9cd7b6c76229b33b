/*
 * Holds a page of wire orders. The envelope's data lists DataBean records, each with an order id,
 * a status as both number and text, a total price, and its goods lines in ItemListBean. Only
 * stored state is kept: no method sums the lines into orderPrice or keeps orderStatus and
 * orderStatusStr in step.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around a page of wire orders. count is the total number of orders.
 */
public class WireOrderBean {

    private int code;
    private int count;
    private String msg;
    /**
     * data is null until setData runs. count may exceed data.size() when only part of the orders
     * has been fetched, for example count 30 with 10 loaded.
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

        private String orderId;
        private String orderStatusStr;
        /**
         * orderStatus is the plain status number, 0 when absent.
         */
        private int orderStatus;
        /**
         * orderPrice is a double stored on its own and not derived from itemList here, so the two
         * can disagree if only one is set.
         */
        private double orderPrice;
        /**
         * itemList is null until setItemList runs, so an order with an empty line list and an
         * order whose lines were never set look different.
         */
        private List<ItemListBean> itemList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One goods line of an order.
         */
        public static class ItemListBean {

            private String goodImages;
            /**
             * colorName, lengthName and unit are plain text, and each may be null on its own.
             */
            private String colorName;
            private String goodTitle;
            private String lengthName;
            private String unit;
            /**
             * itemNum is an int, so multiplying it by itemPrice gives a double: 3 times 12.5 gives
             * 37.5.
             */
            private int itemNum;
            /**
             * itemPrice is a double, so sums over many lines can drift slightly: adding 0.1 ten
             * times gives 0.9999999999999999.
             */
            private double itemPrice;

            public String getGoodImages() {
                return goodImages;
            }

            public String getColorName() {
                return colorName;
            }

            public String getGoodTitle() {
                return goodTitle;
            }

            public String getLengthName() {
                return lengthName;
            }

            public String getUnit() {
                return unit;
            }

            public int getItemNum() {
                return itemNum;
            }

            public double getItemPrice() {
                return itemPrice;
            }

            public void setGoodImages(String goodImages) {
                this.goodImages = goodImages;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName;
            }

            public void setGoodTitle(String goodTitle) {
                this.goodTitle = goodTitle;
            }

            public void setLengthName(String lengthName) {
                this.lengthName = lengthName;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public void setItemPrice(double itemPrice) {
                this.itemPrice = itemPrice;
            }
        }
    }
}
