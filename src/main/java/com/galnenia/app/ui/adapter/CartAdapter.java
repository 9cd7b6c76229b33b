/*
 * Binds shopping-cart rows from CartListBean.DataBean items into the item_cart layout that
 * CartItemProvider supplies, and wires each row's quantity field, plus and minus buttons and
 * checkbox. Quantity changes, from the buttons through changeQuantity or from typing, end up in
 * the item's itemnum and reach a CartActionListener through QuantityTextWatcher. Checkbox taps go
 * through CheckClickListener. When d equals "1" the row is editable; otherwise it shows a
 * read-only count. Each EditText holds its current watcher as a tag, so a recycled row swaps
 * watchers instead of piling them up.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.util.SpanUtil;

import java.util.List;

public class CartAdapter extends d_2<CartListBean.DataBean> {

    /**
     * Package-private so the listener classes can call it. It may stay null, and
     * CheckClickListener and QuantityTextWatcher check for null before calling it.
     */
    CartActionListener listener;

    public CartAdapter(Context context, List<CartListBean.DataBean> items, String type) {
        super(context, items, type, new CartItemProvider());
    }

    /**
     * Each setOn...Listener call replaces the control's previous handler, so rebinding a recycled
     * row leaves one handler per control. Each handler holds this row's item, EditText and
     * bind-time position.
     */
    private void bindControls(ImageView reduce, ImageView add, EditText num, CheckBox checkbox, CartListBean.DataBean item, final int position) {
        num.setOnKeyListener(new QuantityKeyListener(this, num));
        num.setOnClickListener(new QuantityFocusListener(this, num));
        reduce.setOnClickListener(new ReduceClickListener(this, num, item));
        add.setOnClickListener(new AddClickListener(this, num, item));
        checkbox.setOnClickListener(new CheckClickListener(this, item, checkbox, position));
    }

    /**
     * Parses the field, counting blank text as 0, steps it by one and writes the result to both
     * the item and the field. For example, "3" reduced gives 2, "0" or "" reduced stays 0, and ""
     * increased gives 1. The setText also fires the field's text watcher, which stores the same
     * number again and notifies the listener.
     */
    void changeQuantity(boolean isReduce, EditText num, CartListBean.DataBean item) {
        String number = num.getText().toString().trim();
        int quantity = Integer.valueOf(number.isEmpty() ? "0" : number);
        if (isReduce) {
            if (quantity > 0) {
                quantity--;
            }
        } else {
            quantity++;
        }
        item.setItemnum(quantity);
        num.setText(String.valueOf(quantity));
        // Puts the cursor after the new number so further typing appends to it.
        num.setSelection(num.getText().toString().length());
    }

    @Override
    public void a(b_2 holder, CartListBean.DataBean item) {
        String images = "";
        String title = "";
        String color = "";
        String size = "";
        String priceString = "";
        double price = 0.0;
        int num = 0;
        boolean isChecked = false;
        if (item != null) {
            if (item.getFileurl() != null) {
                images = item.getFileurl();
            }
            if (item.getProducttitle() != null) {
                title = item.getProducttitle();
            }
            if (item.getColorname() != null) {
                color = item.getColorname();
            }
            if (item.getLengthname() != null) {
                size = item.getLengthname();
            }
            if (0.0 != item.getItemprice()) {
                price = item.getItemprice();
            }
            if (item.getItemnum() != 0) {
                num = item.getItemnum();
            }
            isChecked = item.isChecked();
            // Java double formatting, so 12.5 gives "12.5". For a null item this stays "", while
            // the first span argument below becomes "0.0".
            priceString = price + "";
        }
        holder.a(R.id.iv_head_goods, images);
        holder.b(R.id.tv_title, title);
        // For example, "A" and "B" give "A B"; two empty parts give a single space.
        holder.b(R.id.tv_prop, "" + color + " " + size);
        holder.a(R.id.tv_price, SpanUtil.dotSplitColorSpan(String.valueOf(price), priceString, a.getResources().getColor(R.color._ce000a), a.getResources().getColor(R.color._999999)));

        LinearLayout ll_addAndRemove = (LinearLayout) holder.a(R.id.add_and_reduce_container);
        ImageView reduce = (ImageView) holder.a(R.id.iv_reduce);
        ImageView add = (ImageView) holder.a(R.id.iv_add);
        EditText number = (EditText) holder.a(R.id.et_num);
        // One watcher per EditText, for the row it shows: a rebind swaps the last row's watcher for
        // this row's before setText, so only this row hears it; a first bind adds it after setText.
        QuantityTextWatcher last = (QuantityTextWatcher) number.getTag(R.id.et_num);
        QuantityTextWatcher watcher = new QuantityTextWatcher(this, item, b(holder));
        number.setTag(R.id.et_num, watcher);
        number.removeTextChangedListener(last);
        if (last != null) {
            number.addTextChangedListener(watcher);
        }
        // On a rebind this call reaches QuantityTextWatcher.afterTextChanged, so a set listener's
        // onQuantityChanged runs during binding. On a first bind it does not.
        number.setText(String.valueOf(num));
        if (last == null) {
            number.addTextChangedListener(watcher);
        }
        LinearLayout numContainer = (LinearLayout) holder.a(R.id.goods_order_num_container);
        TextView numTV = (TextView) holder.a(R.id.tv_num);
        // The read-only count shows the same num as the editable field.
        numTV.setText("" + num);
        CheckBox checkBox = (CheckBox) holder.a(R.id.checkbox);
        // When d equals "1" the row offers editing and selection. Any other value hides and
        // disables those controls and shows the plain count instead.
        if (d.equals("1")) {
            ll_addAndRemove.setVisibility(View.VISIBLE);
            numContainer.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            reduce.setEnabled(true);
            add.setEnabled(true);
            number.setEnabled(true);
        } else {
            ll_addAndRemove.setVisibility(View.GONE);
            numContainer.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            reduce.setEnabled(false);
            add.setEnabled(false);
            number.setEnabled(false);
        }
        // Taken from the item's stored flag, so a recycled row does not keep the previous row's
        // checked state.
        checkBox.setChecked(isChecked);
        bindControls(reduce, add, number, checkBox, item, b(holder));
    }

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    /**
     * onCheckedChanged follows a checkbox toggle, and onQuantityChanged follows a non-empty
     * quantity text. Both receive the position captured when the row was bound.
     */
    public interface CartActionListener {
        void onCheckedChanged(CartListBean.DataBean item, int position);

        void onQuantityChanged(CartListBean.DataBean item, int position);
    }
}
