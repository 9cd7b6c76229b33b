/*
 * Holds an int code, an int count, a message and a list of DataBean cart entries, with plain
 * getters and setters and no logic of its own. Each DataBean has IDs for the product, item, color
 * and length, display names, an image URL, an owner, a quantity, a unit price and a checked flag.
 * The checked flag is the only boolean field, and it is read and written through isChecked and
 * setChecked.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class CartListBean {

    /**
     * Primitive fields default to 0 when never set, so a code or count of 0 cannot be told apart
     * from an absent value.
     */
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
        // Returns the stored list itself, not a copy, so edits made through it change this bean.
        // It is null until setData is called.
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

        private String colorid;
        private String colorname;
        private String fileurl;
        private String id;
        private int itemnum;
        /**
         * This is binary floating point: adding prices such as 0.1 and 0.2 yields
         * 0.30000000000000004, so totals built from this value can show extra digits unless they
         * are rounded.
         */
        private double itemprice;
        private String lengthname;
        private String lenthid;
        private String owner;
        private String productid;
        private String productitemid;
        private String productname;
        private String producttitle;
        /**
         * Starts false for every new entry. Under JavaBeans naming, the isChecked/setChecked pair
         * exposes it as the property "checked", not "isChecked".
         */
        private boolean isChecked;

        public String getColorid() {
            return colorid;
        }

        public String getColorname() {
            return colorname;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getId() {
            return id;
        }

        public int getItemnum() {
            return itemnum;
        }

        public double getItemprice() {
            return itemprice;
        }

        public String getLengthname() {
            return lengthname;
        }

        public String getLenthid() {
            return lenthid;
        }

        public String getOwner() {
            return owner;
        }

        public String getProductid() {
            return productid;
        }

        public String getProductitemid() {
            return productitemid;
        }

        public String getProductname() {
            return productname;
        }

        public String getProducttitle() {
            return producttitle;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setColorid(String colorid) {
            this.colorid = colorid;
        }

        public void setColorname(String colorname) {
            this.colorname = colorname;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemnum(int itemnum) {
            this.itemnum = itemnum;
        }

        public void setItemprice(double itemprice) {
            this.itemprice = itemprice;
        }

        public void setLengthname(String lengthname) {
            this.lengthname = lengthname;
        }

        public void setLenthid(String lenthid) {
            this.lenthid = lenthid;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setProductitemid(String productitemid) {
            this.productitemid = productitemid;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setProducttitle(String producttitle) {
            this.producttitle = producttitle;
        }
    }
}
