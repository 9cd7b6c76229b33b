/*
 * Receives choices from the address picker dialog and writes them straight into the edit
 * fragment's fields: the selected lists and positions, the region codes that are later submitted,
 * and the names shown in the address text.
 */
package com.galnenia.app.ui.my.address.edit;

import com.galnenia.app.custom.AddressPickerDialog;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.List;

class AddressPickerResultListener implements AddressPickerDialog.OnAddressSelectedListener {
    final ReceiveAddressEditFragment fragment;

    AddressPickerResultListener(ReceiveAddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSelected(List<AddressBean> provinceList, List<AddressBean.CityBean> cityList, List<AddressBean.CityBean.AreaBean> areaList, List<AddressBean.CityBean.AreaBean.VillageBean> villageList) {
        // Kept so that showAddressPicker can reopen the dialog on this same selection.
        this.fragment.provinceList = provinceList;
        this.fragment.cityList = cityList;
        this.fragment.areaList = areaList;
        this.fragment.villageList = villageList;
    }

    @Override
    public void onPositionsSelected(int... positions) {
        this.fragment.selectedIndices = positions;
    }

    @Override
    public void onIdsSelected(String... ids) {
        // Replaces the whole code array that submitAddress reads.
        this.fragment.addressCodes = ids;
    }

    @Override
    public void onNamesSelected(String... names) {
        // Needs at least four names and joins them without separators.
        this.fragment.tv_address_content.setText(names[0] + names[1] + names[2] + names[3]);
    }
}
