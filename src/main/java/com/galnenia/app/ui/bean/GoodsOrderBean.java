/*
 * Holds the fields of one goods order: addressId, invoceid, an int orgins, productId, remarks,
 * userId and a list of ItemBeansBean lines, all set and read through plain accessors. Each line
 * carries itemId, an int num and shopCartId, the same names that GoodsPropItemBean and
 * CartItemDeleteBean hold separately.
 */
package com.galnenia.app.ui.bean;

import java.util.List;

public class GoodsOrderBean {

    private String addressId;
    private String invoceid;
    /**
     * An int that defaults to 0 when setOrgins is never called.
     */
    private int orgins;
    private String productId;
    private String remarks;
    private String userId;
    private List<ItemBeansBean> itemBeans;

    public String getAddressId() {
        return addressId;
    }

    public String getInvoceid() {
        return invoceid;
    }

    public int getOrgins() {
        return orgins;
    }

    public String getProductId() {
        return productId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserId() {
        return userId;
    }

    public List<ItemBeansBean> getItemBeans() {
        // Returns the stored list itself or null. Nothing here checks for an empty list or for
        // lines with a num of 0.
        return itemBeans;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setInvoceid(String invoceid) {
        this.invoceid = invoceid;
    }

    public void setOrgins(int orgins) {
        this.orgins = orgins;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setItemBeans(List<ItemBeansBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    public static class ItemBeansBean {

        private String itemId;
        private int num;
        private String shopCartId;

        public String getItemId() {
            return itemId;
        }

        public int getNum() {
            return num;
        }

        public String getShopCartId() {
            return shopCartId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setShopCartId(String shopCartId) {
            this.shopCartId = shopCartId;
        }
    }
}
