/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

class GoodsInfoPlaceholder {
}
