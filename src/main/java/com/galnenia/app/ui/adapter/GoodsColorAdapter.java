/*
 * Binds each color option row: a level name, a price and an editable quantity with minus and plus
 * buttons. On every bind it attaches a new NumTextWatcher, NumKeyListener and two click listeners
 * to the row's views, each holding this adapter and the row's bean. Button clicks go through
 * changeNum, which rewrites the field. The watcher then reports typed or changed values to the
 * NumChangeListener registered with setListener.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.GoodsPropBean;

import java.util.List;

public class GoodsColorAdapter extends d_2<GoodsPropBean.DataBean.ColorsBean.ChildsBean> {

    NumChangeListener listener;

    public GoodsColorAdapter(Context context, List<GoodsPropBean.DataBean.ColorsBean.ChildsBean> list) {
        super(context, list, new GoodsColorViewType());
    }


    private void bindNumControls(ImageView reduceBtn, ImageView addBtn, EditText editText,
                                 GoodsPropBean.DataBean.ColorsBean.ChildsBean bean, int position) {
        // The watcher is stored as a tag keyed by R.id.et_num so the next bind of this recycled
        // row can find and detach it.
        NumTextWatcher watcher = new NumTextWatcher(this, bean, position);
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_num, watcher);
        editText.setOnKeyListener(new NumKeyListener(this, editText));
        reduceBtn.setOnClickListener(new NumReduceClickListener(this, editText, bean));
        addBtn.setOnClickListener(new NumAddClickListener(this, editText, bean));
    }


    // Decreases (never below zero) or increases the number in the field and stores it in the bean
    void changeNum(boolean isReduce, EditText editText, GoodsPropBean.DataBean.ColorsBean.ChildsBean bean) {
        String input = editText.getText().toString().trim();
        // An empty field is read as 0. For example, "" with reduce stays 0, and "3" with add
        // becomes 4.
        int value = 0 + Integer.valueOf(input.isEmpty() ? "0" : input);

        if (isReduce) {
            if (value > 0) {
                value--;
            }
        } else {
            value++;
        }

        bean.setNum(value);
        // setText triggers the attached NumTextWatcher, which passes the new value on when a
        // listener is set.
        editText.setText(String.valueOf(value));
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void a(b_2 holder, GoodsPropBean.DataBean.ColorsBean.ChildsBean bean) {

        String levelName = "";
        String price = "";
        int num = 0;

        if (bean != null) {

            if (bean.getLevelName() != null) {
                levelName = bean.getLevelName();
            }

            price = "" + bean.getPrice();
            num = bean.getNum();
        }

        holder.b(R.id.tv_levelName, levelName);
        holder.b(R.id.tv_price, price);

        ImageView reduceBtn = (ImageView) holder.a(R.id.iv_reduce);
        ImageView addBtn = (ImageView) holder.a(R.id.iv_add);
        EditText editText = (EditText) holder.a(R.id.et_num);
        // The previous bind's watcher must be detached before setText. Otherwise it would write
        // this row's number into the earlier bean and report it under the old position.
        Object oldWatcher = editText.getTag(R.id.et_num);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set while no watcher is attached, so showing the stored number does not notify the
        // listener.
        editText.setText(String.valueOf(num));

        bindNumControls(reduceBtn, addBtn, editText, bean, b(holder));
    }

    public void setListener(NumChangeListener listener) {
        this.listener = listener;
    }

    public interface NumChangeListener {
        void onNumChanged(GoodsPropBean.DataBean.ColorsBean.ChildsBean bean, int position);
    }
}
