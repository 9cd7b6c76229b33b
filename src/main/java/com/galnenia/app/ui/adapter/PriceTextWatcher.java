/*
 * Text watcher on a unit price field that keeps the row's total field in step and reports both
 * values to the adapter's priceListener. Only afterTextChanged does any work. It parses the price
 * and writes the total as price times the quantity fixed at bind time, or clears it. It then
 * passes the texts along with the bound position.
 */
package com.galnenia.app.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galnenia.app.util.NumberUtil;

class PriceTextWatcher implements TextWatcher {
    final EditText priceView;
    final EditText totalView;
    final double quantity;
    final int position;
    final InquirySuppDetailAdapter adapter;

    PriceTextWatcher(InquirySuppDetailAdapter adapter, EditText priceView, EditText totalView, double quantity, int position) {
        this.adapter = adapter;
        this.priceView = priceView;
        this.totalView = totalView;
        this.quantity = quantity;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        double price = 0.0D;
        // Empty text and text that starts with a dot both leave the price at 0. For example, ".5"
        // counts as 0 and clears the total, while "0.5" parses to 0.5.
        if (!TextUtils.isEmpty(editable.toString()) && !editable.toString().startsWith(".")) {
            price = Double.parseDouble(editable.toString());
        }

        // A non-positive unit price clears the total; otherwise the total is unit price times quantity
        if (price <= 0.0D) {
            this.totalView.getText().clear();
        } else {
            // The total is rebuilt from the typed price and the bound quantity on every edit,
            // never from the previous total text.
            String total = NumberUtil.format2(NumberUtil.multiply2(Double.valueOf(price), Double.valueOf(this.quantity)));
            this.totalView.setText(total);
        }

        if (this.adapter.priceListener != null) {
            // After a non-positive price the total was cleared above, so the listener gets "0" and
            // "0".
            if (price <= 0.0D) {
                this.adapter.priceListener.onPriceChanged("0", "0", this.position);
            } else {
                // The listener gets the texts as they now stand in the fields, so the total is the
                // formatted value just written above.
                this.adapter.priceListener.onPriceChanged("" + this.priceView.getText().toString(), "" + this.totalView.getText().toString(), this.position);
            }
        }

    }
}
