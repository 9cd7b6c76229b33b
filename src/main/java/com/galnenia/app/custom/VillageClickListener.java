/*
 * Handles a tap on a village row, the last level of AddressPickerDialog. It writes the village's
 * name into the fourth tab, moves the status mark from the previously selected row to the tapped
 * one, and dismisses the dialog. It then reports the choice through the dialog's listener in four
 * calls: positions, ids, names and finally the four lists. The province, city and area entries are
 * read through the dialog's Index fields, so those must hold rows of the current lists by the time
 * a village is tapped.
 */
package com.galnenia.app.custom;

import android.text.TextUtils;
import android.view.View;


class VillageClickListener implements b.h.a.a.a.f_2.a_2 {
    final AddressPickerDialog picker;

    VillageClickListener(AddressPickerDialog addressPickerDialog) {
        this.picker = addressPickerDialog;
    }

    @Override
    public void a(b.h.a.a.a.f_2 adapter, View view, int position) {
        // tabTitles.set needs a fourth title to exist already. The tabs are then re-linked and the
        // pager notified so the new name appears.
        picker.tabTitles.set(3, picker.villages.get(position).getName());
        picker.tabLayout.setupWithViewPager(this.picker.viewPager);
        picker.pagerAdapter.notifyDataSetChanged();
        picker.villages.get(position).setStatus(true);
        picker.villageIndex = position;
        // The old row's mark is cleared only when it differs from the tapped row, so tapping the
        // same village again leaves it marked.
        if (!(picker.villageSelected == -1 || picker.villageSelected == position || picker.villages == null || picker.villages.size() <= 0 || picker.villages.get(picker.villageSelected) == null)) {
            picker.villages.get(picker.villageSelected).setStatus(false);
        }
        picker.villageSelected = picker.villageIndex;
        picker.villageAdapter.notifyDataSetChanged();
        // dismiss is called before any listener call, so the reports below are made with the
        // dialog already closing.
        picker.dismiss();
        String villageName = "";
        String provinceId;
        String provinceName;
        // Each level falls back to empty strings when its list is null. A name is kept only when
        // that level's id is non-empty, so an entry with a null id yields "" for both its id and
        // its name.
        if (picker.provinces != null && picker.provinces.get(picker.provinceIndex) != null) {
            provinceId = picker.provinces.get(picker.provinceIndex).getId() != null ? picker.provinces.get(picker.provinceIndex).getId() : "";
            provinceName = (!TextUtils.isEmpty(provinceId) && picker.provinces.get(picker.provinceIndex).getName() != null) ? picker.provinces.get(picker.provinceIndex).getName() : "";
        } else {
            provinceId = "";
            provinceName = "";
        }
        String cityId;
        String cityName;
        if (picker.cities != null && picker.cities.get(picker.cityIndex) != null) {
            cityId = picker.cities.get(picker.cityIndex).getId() != null ? picker.cities.get(picker.cityIndex).getId() : "";
            cityName = (!TextUtils.isEmpty(cityId) && picker.cities.get(picker.cityIndex).getName() != null) ? picker.cities.get(picker.cityIndex).getName() : "";
        } else {
            cityId = "";
            cityName = "";
        }
        String areaId;
        String areaName;
        if (picker.areas != null && picker.areas.get(picker.areaIndex) != null) {
            areaId = picker.areas.get(picker.areaIndex).getId() != null ? picker.areas.get(picker.areaIndex).getId() : "";
            areaName = (!TextUtils.isEmpty(areaId) && picker.areas.get(picker.areaIndex).getName() != null) ? picker.areas.get(picker.areaIndex).getName() : "";
        } else {
            areaId = "";
            areaName = "";
        }
        String villageId;
        if (picker.villages != null && picker.villages.get(picker.villageIndex) != null) {
            villageId = picker.villages.get(picker.villageIndex).getId() != null ? picker.villages.get(picker.villageIndex).getId() : "";
            if (!TextUtils.isEmpty(villageId) && picker.villages.get(picker.villageIndex).getName() != null) {
                villageName = picker.villages.get(picker.villageIndex).getName();
            }
        } else {
            villageId = "";
        }
        // Every callback gets its four values in province, city, area, village order.
        // onAddressSelected receives the dialog's own list objects.
        picker.listener.onPositionsSelected(picker.provinceIndex, picker.cityIndex, picker.areaIndex, picker.villageIndex);
        picker.listener.onIdsSelected(provinceId, cityId, areaId, villageId);
        picker.listener.onNamesSelected(provinceName, cityName, areaName, villageName);
        picker.listener.onAddressSelected(picker.provinces, picker.cities, picker.areas, picker.villages);
    }
}
