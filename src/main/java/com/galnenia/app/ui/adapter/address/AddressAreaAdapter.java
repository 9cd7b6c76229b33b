/*
 * Binds area entries of AddressBean to rows through the f_2 base class, passing the layout id and
 * the nullable data list straight to its constructor.
 */
package com.galnenia.app.ui.adapter.address;

import android.graphics.Color;
import android.support.annotation.Nullable;

import b.h.a.a.a.f_2;
import b.h.a.a.a.g;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.List;

public class AddressAreaAdapter extends f_2<AddressBean.CityBean.AreaBean, g> {
    public AddressAreaAdapter(int layoutResId, @Nullable List<AddressBean.CityBean.AreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(g h, AddressBean.CityBean.AreaBean item) {
        h.a(R.id.textview, item.getName());
        // Both calls target R.id.textview. The first passes the name. The second passes a color
        // parsed from "#65C15C" when isStatus() is true and from "#444444" otherwise.
        h.a(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C":"#444444"));

    }
}
