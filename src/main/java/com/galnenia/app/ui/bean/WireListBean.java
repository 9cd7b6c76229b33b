/*
 * Holds one page of wire goods. The envelope's data lists DataBean records, each with an id,
 * title, image text, send address and price. Comparing count with the number of goods loaded so
 * far shows how many remain: count 45 with 40 loaded leaves 5.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

/**
 * A response envelope around a page of wire goods. count is the total number of goods, not
 * data.size().
 */
public class WireListBean {

    private int code;
    private int count;
    private String msg;
    /**
     * data is null until setData runs, so a page with no goods may read as null or as an empty
     * list, depending on what was set.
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

        private String id;
        private String goodTitle;
        private String goodImages;
        private String goodsSendAddress;
        /**
         * price is a double, so decimal amounts are binary approximations: 0.1 plus 0.2 gives
         * 0.30000000000000004, which matters when summing or formatting.
         */
        private double price;

        public String getId() {
            return id;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public String getGoodImages() {
            return goodImages;
        }

        public String getGoodsSendAddress() {
            return goodsSendAddress;
        }

        public double getPrice() {
            return price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGoodTitle(String goodTitle) {
            this.goodTitle = goodTitle;
        }

        public void setGoodImages(String goodImages) {
            this.goodImages = goodImages;
        }

        public void setGoodsSendAddress(String goodsSendAddress) {
            this.goodsSendAddress = goodsSendAddress;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
