/*
 * Reacts to a tap on the second page of the region picker by writing into AddressPickerDialog's
 * shared titles, lists and indexes. It fetches the areas under the chosen province and city from
 * the region repository, clears everything below the area level and switches the pager to the
 * third page.
 */
package com.galnenia.app.custom;

import android.view.View;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.List;

/**
 * Handles a tap on a row of the city list: marks it, loads the city's areas into the area page and
 * moves to it. The village page is emptied.
 */
class CityClickListener implements b.h.a.a.a.f_2.a_2 {
    final AddressPickerDialog picker;

    CityClickListener(AddressPickerDialog addressPickerDialog) {
        this.picker = addressPickerDialog;
    }

    @Override
    public void a(b.h.a.a.a.f_2 adapter, View view, int position) {
        AddressBean.CityBean city = picker.cities.get(position);
        // Keeps the province tab, names tab 1 after the city and adds "请选择" for the area.
        while (picker.tabTitles.size() > 1) {
            picker.tabTitles.remove(picker.tabTitles.size() - 1);
        }
        picker.tabTitles.add(city.getName());
        picker.tabTitles.add("请选择");
        picker.tabLayout.setupWithViewPager(picker.viewPager);
        picker.pagerAdapter.notifyDataSetChanged();
        city.setStatus(true);
        picker.cityIndex = position;
        // Unmarks the old row unless there was none (-1), it is the row just tapped, or its index
        // is past the end of the current list.
        if (!(picker.citySelected == -1 || picker.citySelected == position || picker.citySelected >= picker.cities.size())) {
            picker.cities.get(picker.citySelected).setStatus(false);
        }
        picker.citySelected = position;
        picker.cityAdapter.notifyDataSetChanged();

        // Depends on provinceIndex having been set by a province tap; a -1 would make get throw.
        String provinceId = picker.provinces.get(picker.provinceIndex).getId();
        List<Region> regions = AppApplication.getInstance().getRegionRepository().findAreas(provinceId, city.getId());
        picker.areas.clear();
        for (Region region : regions) {
            picker.areas.add(new AddressBean.CityBean.AreaBean(region.getCity(), region.getLevel()));
        }
        // Villages belong to the old area, so they are emptied and every area and village index is
        // reset to -1 before both lists go back to their adapters.
        picker.villages.clear();
        picker.areaIndex = picker.villageIndex = -1;
        picker.areaSelected = picker.villageSelected = -1;
        picker.areaAdapter.a(picker.areas);
        picker.villageAdapter.a(picker.villages);
        picker.viewPager.setCurrentItem(2);
    }
}
