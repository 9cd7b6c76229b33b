/*
 * Holds one goods line for an order request. It is built once through the constructor, which takes
 * quantity, cart id and item id in that order, which differs from the order of the fields.
 */
package com.galnenia.app.ui.bean;

/**
 * One goods line of an order being placed. Gson writes it into the order request, so the field
 * names are the ones the server reads.
 */
public class OrderCommitBean {

    /**
     * itemId is the product item (colour and width) of the line.
     */
    private String itemId;
    /**
     * num is stored as given, so 0 or a negative value reaches the request unchanged.
     */
    private int num;
    /**
     * shopCartId is empty when the line is bought directly rather than from the cart.
     */
    private String shopCartId;

    public OrderCommitBean(int num, String shopCartId, String itemId) {
        this.num = num;
        this.shopCartId = shopCartId;
        this.itemId = itemId;
    }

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
