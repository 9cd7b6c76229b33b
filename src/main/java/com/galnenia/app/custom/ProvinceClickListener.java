/*
 * Reacts to a province row tap by writing straight into the shared AddressPickerDialog's tab
 * titles, selection indexes, lists and adapters, then paging the ViewPager to the city list. The
 * province's cities come from the region repository. Every level below the city is reset, so
 * picking a different province never leaves an old city, area or village behind.
 */
package com.galnenia.app.custom;

import android.view.View;

import com.galnenia.app.app.AppApplication;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.List;

/**
 * Handles a tap on a row of the province list: marks it, loads that province's cities from the
 * region database into the city page and moves to it. The area and village pages are emptied.
 */
class ProvinceClickListener implements b.h.a.a.a.f_2.a_2 {
    final AddressPickerDialog picker;

    ProvinceClickListener(AddressPickerDialog addressPickerDialog) {
        this.picker = addressPickerDialog;
    }

    @Override
    public void a(b.h.a.a.a.f_2 adapter, View view, int position) {
        AddressBean province = picker.provinces.get(position);
        // Tab 0 takes the province name and a "请选择" tab follows for the city.
        picker.tabTitles.clear();
        picker.tabTitles.add(province.getName());
        picker.tabTitles.add("请选择");
        picker.tabLayout.setupWithViewPager(picker.viewPager);
        picker.pagerAdapter.notifyDataSetChanged();
        province.setStatus(true);
        picker.provinceIndex = position;
        // The previous province is unmarked unless none was chosen (-1), it is the same row, or it
        // lies past the list's end; e.g. with row 3 selected, tapping row 5 clears row 3's status,
        // while tapping row 3 again keeps it set.
        if (!(picker.provinceSelected == -1 || picker.provinceSelected == position || picker.provinceSelected >= picker.provinces.size())) {
            picker.provinces.get(picker.provinceSelected).setStatus(false);
        }
        picker.provinceSelected = position;
        picker.provinceAdapter.notifyDataSetChanged();

        // Region rows: getCity() is the name; the province, city, area and town codes are
        // getArea(), getTown(), getLevel() and getCode().
        List<Region> regions = AppApplication.getInstance().getRegionRepository().findCities(province.getId());
        picker.cities.clear();
        for (Region region : regions) {
            picker.cities.add(new AddressBean.CityBean(region.getCity(), region.getTown()));
        }
        picker.areas.clear();
        picker.villages.clear();
        // -1 means nothing is chosen at these levels, the same value the province check above
        // relies on.
        picker.cityIndex = picker.areaIndex = picker.villageIndex = -1;
        picker.citySelected = picker.areaSelected = picker.villageSelected = -1;
        picker.cityAdapter.a(picker.cities);
        picker.areaAdapter.a(picker.areas);
        picker.villageAdapter.a(picker.villages);
        picker.viewPager.setCurrentItem(1);
    }
}
