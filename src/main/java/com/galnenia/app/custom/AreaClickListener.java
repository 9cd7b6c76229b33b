/*
 * Reacts to a tap on the third page of the region picker by updating AddressPickerDialog's shared
 * tab titles, selection fields and village list in place. It looks up the towns under the chosen
 * province, city and area through the region repository, then switches the pager to the fourth
 * page.
 */
package com.galnenia.app.custom;

import android.view.View;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.List;

/**
 * Handles a tap on a row of the area list: marks it, loads the area's towns into the village page
 * and moves to it.
 */
class AreaClickListener implements b.h.a.a.a.f_2.a_2 {
    final AddressPickerDialog picker;

    AreaClickListener(AddressPickerDialog addressPickerDialog) {
        this.picker = addressPickerDialog;
    }

    @Override
    public void a(b.h.a.a.a.f_2 adapter, View view, int position) {
        AddressBean.CityBean.AreaBean area = picker.areas.get(position);
        // Keeps the province and city tabs, names tab 2 after the area and adds "请选择" for the
        // village, which VillageClickListener then renames.
        while (picker.tabTitles.size() > 2) {
            picker.tabTitles.remove(picker.tabTitles.size() - 1);
        }
        picker.tabTitles.add(area.getName());
        picker.tabTitles.add("请选择");
        picker.tabLayout.setupWithViewPager(picker.viewPager);
        picker.pagerAdapter.notifyDataSetChanged();
        area.setStatus(true);
        picker.areaIndex = position;
        // Clears the mark on the previously chosen row; this is skipped when nothing was chosen
        // (-1), when the same row is tapped again, or when the old index no longer fits the
        // current list.
        if (!(picker.areaSelected == -1 || picker.areaSelected == position || picker.areaSelected >= picker.areas.size())) {
            picker.areas.get(picker.areaSelected).setStatus(false);
        }
        picker.areaSelected = position;
        picker.areaAdapter.notifyDataSetChanged();

        // Reads provinceIndex and cityIndex as set by earlier taps; if either were still -1 the
        // get would throw.
        String provinceId = picker.provinces.get(picker.provinceIndex).getId();
        String cityId = picker.cities.get(picker.cityIndex).getId();
        List<Region> regions = AppApplication.getInstance().getRegionRepository().findTowns(provinceId, cityId, area.getId());
        picker.villages.clear();
        for (Region region : regions) {
            picker.villages.add(new AddressBean.CityBean.AreaBean.VillageBean(region.getCity(), region.getCode()));
        }
        // Both village fields go back to -1 so nothing in the new list appears chosen.
        picker.villageIndex = -1;
        picker.villageSelected = -1;
        picker.villageAdapter.a(picker.villages);
        picker.viewPager.setCurrentItem(3);
    }
}
