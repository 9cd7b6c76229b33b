/*
 * Binds village entries, the deepest level under AddressBean, to rows through the f_2 base class,
 * passing the layout id and list unchanged.
 */
package com.galnenia.app.ui.adapter.address;

import android.graphics.Color;
import android.support.annotation.Nullable;

import b.h.a.a.a.f_2;
import b.h.a.a.a.g;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.List;

public class AddressVillageAdapter extends f_2<AddressBean.CityBean.AreaBean.VillageBean, g> {
    public AddressVillageAdapter(int layoutResId, @Nullable List<AddressBean.CityBean.AreaBean.VillageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(g h, AddressBean.CityBean.AreaBean.VillageBean item) {
        h.a(R.id.textview, item.getName());
        // Like the other address adapters, the name is passed first, then "#65C15C" or "#444444"
        // depending on isStatus().
        h.a(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C":"#444444"));
    }
}
