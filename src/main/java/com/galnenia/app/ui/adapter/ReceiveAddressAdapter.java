/*
 * Binds saved delivery addresses into list rows: receiver name, phone, and a one-line address
 * built from region names looked up in the app's RegionRepository plus free-text details. Each row
 * also gets a delete handler holding the address id and an item handler holding the view holder,
 * both built over this adapter. Callers register an AddressActionListener through setListener.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.d.a.d_2;
import com.aspsine.irecyclerview.d.b_2;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.model.RegionRepository;
import com.galnenia.app.ui.bean.ReceiveAddressBean;

import java.util.List;

public class ReceiveAddressAdapter extends d_2<ReceiveAddressBean.DataBean> {
    /**
     * Package-private; null until setListener is called.
     */
    AddressActionListener listener;

    public ReceiveAddressAdapter(Context context, List<ReceiveAddressBean.DataBean> items) {
        super(context, items, new ReceiveAddressTypeProvider());
    }

    @Override
    public void a(b_2 holder, ReceiveAddressBean.DataBean item) {
        String name = "";
        String phone = "";
        String id = "";
        if (item != null) {
            if (item.getReceivername() != null) {
                name = item.getReceivername();
            }
            if (item.getReceivertel() != null) {
                phone = item.getReceivertel();
            }
            if (item.getId() != null) {
                id = item.getId();
            }
            String provinceName = "";
            String cityName = "";
            String areaName = "";
            String townName = "";
            String province = "";
            // Each lookup below uses the ids of every level above it, with "" for any level whose
            // id was null. For example, a null city id makes the area lookup run with the province
            // id and "" as city.
            if (item.getProvinceid() != null) {
                province = item.getProvinceid();
                provinceName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvince(province));
            }
            String city = "";
            if (item.getCityid() != null) {
                city = item.getCityid();
                cityName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(province, city));
            }
            String area = "";
            if (item.getAreaid() != null) {
                area = item.getAreaid();
                areaName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(province, city, area));
            }
            if (item.getTownid() != null) {
                String town = item.getTownid();
                townName = RegionRepository.nameOf(AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(province, city, area, town));
            }
            String details = "";
            if (item.getDetails() != null) {
                details = item.getDetails();
            }
            StringBuilder result = new StringBuilder();
            // Parts are always joined with single spaces, even when empty: with only details "X",
            // the text is four spaces followed by "X".
            result.append(provinceName).append(" ").append(cityName).append(" ").append(areaName).append(" ").append(townName).append(" ").append(details);
            holder.b(R.id.tv_address, result.toString());
        }

        holder.b(R.id.tv_name, name);
        holder.b(R.id.tv_phone, phone);
        // The id handed to the delete handler; "" when the item's id was null.
        final String finalId = id;
        LinearLayout layout = (LinearLayout) holder.a(R.id.ll_delete);
        layout.setOnClickListener(new TextClickListener(this, finalId));

        holder.a(R.id.ll_item).setOnClickListener(new HolderClickListener(this, holder));
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    public interface AddressActionListener {
        void onDelete(String id);

        void onItemClick(int index);
    }
}
