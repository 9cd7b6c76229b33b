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
        // A stored total that does not exceed the old ship price is treated as zero before the new
        // ship price is added.
        if (!(activity.totalPrice > activity.shipPrice)) {
            activity.totalPrice = 0;
        }

        // An empty field counts as ship price 0. Any other text must parse as a double.
        if (!TextUtils.isEmpty(editable.toString())) {
            activity.shipPrice = Double.parseDouble(editable.toString());
        } else {
            activity.shipPrice = 0;
        }

        activity.et_total_price.setText(NumberUtil.format2(NumberUtil.add2(activity.shipPrice, activity.totalPrice)));

        // 运费记在第一项上
        if (activity.quoteDetails.size() > 0) {
            activity.quoteDetails.get(0).setShipprice(activity.shipPrice);
        }
        // Pushes the new ship price into quotePriceCommit.
        activity.updateShipPrice();
    }
}
