/*
 * Holds an int code, an int count, a message and a list of DataBean product details, and nothing
 * here computes or checks values. Each DataBean carries a title, an info text, a send address, an
 * ID, a double price, a unit, a single image string next to a list of picture strings, and a list
 * of PropsBean entries. A PropsBean pairs one name with a list of value strings, so a product's
 * properties form a two-level name-to-values structure.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class GoodsDetailsBean {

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

    /**
     * Returns the stored reference, or null if setData was never called. An empty list and an
     * absent list are different cases for callers.
     */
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

        private String goodImages;
        private String goodTitle;
        private String goodsInfo;
        private String goodsSendAddress;
        private String id;
        /**
         * Defaults to 0.0 when unset, which reads the same as a real zero price.
         */
        private double price;
        private String unit;
        private List<String> pics;
        private List<PropsBean> props;

        public String getGoodImages() {
            return goodImages;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public String getGoodsInfo() {
            return goodsInfo;
        }

        public String getGoodsSendAddress() {
            return goodsSendAddress;
        }

        public String getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Both list getters return the stored lists themselves, so a caller that adds or removes
         * pictures or props changes this bean's data.
         */
        public List<String> getPics() {
            return pics;
        }

        public List<PropsBean> getProps() {
            return props;
        }

        public void setGoodImages(String goodImages) {
            this.goodImages = goodImages;
        }

        public void setGoodTitle(String goodTitle) {
            this.goodTitle = goodTitle;
        }

        public void setGoodsInfo(String goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public void setGoodsSendAddress(String goodsSendAddress) {
            this.goodsSendAddress = goodsSendAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public void setProps(List<PropsBean> props) {
            this.props = props;
        }

        public static class PropsBean {

            private String name;
            private List<String> values;

            public String getName() {
                return name;
            }

            public List<String> getValues() {
                return values;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValues(List<String> values) {
                this.values = values;
            }
        }
    }
}
