/*
 * Holds a single shopCartId, set through the constructor or the setter, with no other state or
 * behavior.
 */
package com.galnenia.app.ui.bean;

public class CartItemDeleteBean {

    private String shopCartId;

    public CartItemDeleteBean(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public String getShopCartId() {
        return shopCartId;
    }

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }
}
