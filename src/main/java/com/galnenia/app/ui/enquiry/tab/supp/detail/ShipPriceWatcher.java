package com.galnenia.app.ui.enquiry.tab.supp.detail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galnenia.app.util.NumberUtil;

/**
 * Keeps shipPrice, the displayed total and the commit object in step with the ship price field.
 */
class ShipPriceWatcher implements TextWatcher {
    final InquirySuppOrderDetailActivity activity;

    ShipPriceWatcher(InquirySuppOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The stored total holds the old ship price once: it comes out before the new one goes in.
        if (!(activity.totalPrice > activity.shipPrice)) {
            activity.totalPrice = 0;
        } else {
            activity.totalPrice = NumberUtil.add2(activity.totalPrice, -activity.shipPrice);
        }

        // An empty field, or a lone ".", counts as ship price 0. Any other text must parse as a
        // double.
        if (!TextUtils.isEmpty(editable.toString()) && !".".equals(editable.toString())) {
            activity.shipPrice = Double.parseDouble(editable.toString());
        } else {
            activity.shipPrice = 0;
        }

        activity.totalPrice = NumberUtil.add2(activity.shipPrice, activity.totalPrice);
        activity.et_total_price.setText(NumberUtil.format2(activity.totalPrice));

        // 运费记在第一项上
        if (activity.quoteDetails.size() > 0) {
            activity.quoteDetails.get(0).setShipprice(activity.shipPrice);
        }
        // Pushes the new ship price into quotePriceCommit.
        activity.updateShipPrice();
    }
}
