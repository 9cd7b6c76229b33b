/*
 * Edits a receive address. Built with a navigator and an optional existing address, it sets up the
 * toolbar, builds the region picker from the region repository and prefills the form, all in
 * initViews. AddressPickerResultListener writes picker results into its package fields. Every
 * bound click goes to onViewClicked, which copies the current field texts into state before
 * dispatching. Saving validates the name, phone and address text, then hands the four region codes
 * to the presenter; onAddressSaved pops back through the navigator.
 */
package com.galnenia.app.ui.my.address.edit;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;
import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.AddressPickerDialog;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.bean.AddressBean;
import com.galnenia.app.ui.bean.ReceiveAddressBean;
import com.galnenia.app.ui.navigation.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReceiveAddressEditFragment extends BaseFragment<AddressEditPresenter> implements ReceiveAddressEditView {
    ImageView iv_back_toolbar_fragment2;
    TextView tv_title_toolbar_fragment2;
    EditText et_name;
    EditText et_phone;
    TextView tv_address_content;
    EditText et_detail_address;
    ImageView iv_default_switch;
    Button btn_save_address;
    /**
     * Starts false and is overwritten by the existing address in fillForm; it is sent as the
     * default flag on save.
     */
    private boolean isDefault = false;
    private FragmentSwitcher navigator = null;
    private ReceiveAddressBean.DataBean addressData;
    private String addressId = "";
    private String receiverName = "";
    private String receiverTel = "";
    private String fullAddress = "";
    private String detailAddress = "";
    private List<AddressBean> addressList;
    private AddressPickerDialog pickerDialog;
    /**
     * Set from the picker callbacks and passed back into the dialog, so these stay null until the
     * user first picks.
     */
    List<AddressBean> provinceList;
    List<AddressBean.CityBean> cityList;
    List<AddressBean.CityBean.AreaBean> areaList;
    List<AddressBean.CityBean.AreaBean.VillageBean> villageList;
    int[] selectedIndices;
    String provinceName = "";
    String cityName = "";
    String areaName = "";
    String townName = "";
    /**
     * Holds the province, city, area and town codes in that order. Slots stay null until fillForm
     * fills them or a picker selection replaces the array, and they are submitted as they are.
     */
    String[] addressCodes = new String[4];


    @SuppressLint("ValidFragment")
    public ReceiveAddressEditFragment(FragmentSwitcher navigator, ReceiveAddressBean.DataBean addressData) {
        this.navigator = navigator;
        this.addressData = addressData;
    }

    /**
     * Flips the flag and swaps the icon together, so the icon shows the value that will be saved.
     */
    private void toggleDefault() {
        if (isDefault) {
            isDefault = false;
            iv_default_switch.setImageDrawable(getResources().getDrawable(R.drawable.btn_2_normal));
        } else {
            isDefault = true;
            iv_default_switch.setImageDrawable(getResources().getDrawable(R.drawable.btn_2_selected));
        }
    }

    /**
     * Builds one AddressBean per province row from that row's getCity and getArea values. The
     * dialog exists only after this runs, which showAddressPicker checks.
     */
    private void initAddressPicker() {
        addressList = new ArrayList<>();
        List<Region> provinceList = AppApplication.getInstance().getRegionRepository().findProvinces();

        for (int i = 0; i < provinceList.size(); i++) {
            addressList.add(new AddressBean(provinceList.get(i).getCity(), provinceList.get(i).getArea()));
        }

        pickerDialog = new AddressPickerDialog(getActivity(), R.style.dialog, addressList);
        pickerDialog.setOnAddressSelectedListener(new AddressPickerResultListener(this));
    }

    /**
     * Passes the codes by position; for a new address, addressId is "".
     */
    private void submitAddress() {
        if (null != getPresenter()) {
            getPresenter().saveAddress(addressId, receiverName, receiverTel, addressCodes[0], addressCodes[1], addressCodes[2], addressCodes[3], detailAddress, isDefault);
        }
    }

    private void initToolbar() {
        iv_back_toolbar_fragment2.setVisibility(View.VISIBLE);
        tv_title_toolbar_fragment2.setText(getResources().getString(R.string.edit_receive_address));
        StatusBarUtils.StatusBarLightMode(getActivity());
    }

    /**
     * Looks up each level with the codes of all levels above it, so a city is resolved inside its
     * province. The first match gives the name, and no match leaves the name "".
     */
    private void fillForm() {
        if (addressData != null) {
            if (addressData.getId() != null) {
                addressId = addressData.getId();
            }

            isDefault = addressData.isIsdefault();

            if (addressData.getReceivername() != null) {
                receiverName = addressData.getReceivername();
            }
            if (addressData.getReceivertel() != null) {
                receiverTel = addressData.getReceivertel();
            }
            if (addressData.getDetails() != null) {
                detailAddress = addressData.getDetails();
            }

            if (addressData.getProvinceid() != null) {
                addressCodes[0] = addressData.getProvinceid();
                List<Region> provinceRegion = AppApplication.getInstance().getRegionRepository().findByProvince(addressCodes[0]);
                if (!provinceRegion.isEmpty()) provinceName = provinceRegion.get(0).getCity();
            }
            if (addressData.getCityid() != null) {
                addressCodes[1] = addressData.getCityid();
                List<Region> cityRegion = AppApplication.getInstance().getRegionRepository().findByProvinceAndCity(addressCodes[0], addressCodes[1]);
                if (!cityRegion.isEmpty()) cityName = cityRegion.get(0).getCity();
            }
            if (addressData.getAreaid() != null) {
                addressCodes[2] = addressData.getAreaid();
                List<Region> areaRegion = AppApplication.getInstance().getRegionRepository().findByProvinceCityArea(addressCodes[0], addressCodes[1], addressCodes[2]);
                if (!areaRegion.isEmpty()) areaName = areaRegion.get(0).getCity();
            }
            if (addressData.getTownid() != null) {
                addressCodes[3] = addressData.getTownid();
                List<Region> townRegion = AppApplication.getInstance().getRegionRepository().findByProvinceCityAreaTown(addressCodes[0], addressCodes[1], addressCodes[2], addressCodes[3]);
                if (!townRegion.isEmpty()) townName = townRegion.get(0).getCity();
            }
        }

        // Unfilled parts stay "". Trimmed, so with no data the text is not set and the address
        // check in saveAddress refuses the form.
        fullAddress = (provinceName + " " + cityName + " " + areaName + " " + townName).trim();

        // Empty values are not written, so the layout's own text stays in place.
        if (!TextUtils.isEmpty(receiverName)) {
            et_name.setText(receiverName);
        }
        if (!TextUtils.isEmpty(receiverTel)) {
            et_phone.setText(receiverTel);
        }
        if (!TextUtils.isEmpty(fullAddress)) {
            tv_address_content.setText(fullAddress);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            et_detail_address.setText(detailAddress);
        }

        // Set explicitly because isDefault may have come from the existing address.
        iv_default_switch.setImageDrawable(getResources().getDrawable(isDefault ? R.drawable.btn_2_selected : R.drawable.btn_2_normal));
    }

    /**
     * Checks the name, then the phone, then the address text, showing a toast for the first empty
     * one. The detail address is optional.
     */
    private void saveAddress() {
        if (TextUtils.isEmpty(receiverName)) {
            JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_receive_name), Toast.LENGTH_SHORT));
        } else if (TextUtils.isEmpty(receiverTel)) {
            JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.pls_input_tel), Toast.LENGTH_SHORT));
        } else if (TextUtils.isEmpty(fullAddress)) {
            // Checks the displayed address text rather than addressCodes.
            JMMIAgent.showToast(Toast.makeText(getActivity(), getResources().getString(R.string.hint_cable_enquiry_edit_address), Toast.LENGTH_SHORT));
        } else {
            submitAddress();
        }
    }

    private void showAddressPicker() {
        if (pickerDialog != null) {
            // Before the first pick, all the values passed here are null.
            pickerDialog.setData(provinceList, cityList, areaList, villageList, selectedIndices);
            JMMIAgent.showDialog(pickerDialog);
        }
    }

    /**
     * Reads every field first, so save validation and submit see what is on screen whichever view
     * was clicked.
     */
    public void onViewClicked(View view) {
        receiverName = et_name.getText().toString();
        receiverTel = et_phone.getText().toString();
        fullAddress = tv_address_content.getText().toString();
        detailAddress = et_detail_address.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back_toolbar_fragment2:
                navigator.popFragment(getActivity().getSupportFragmentManager());
                break;
            case R.id.tv_address_content:
                showAddressPicker();
                break;
            case R.id.iv_default_switch:
                toggleDefault();
                break;
            case R.id.btn_save_address:
                saveAddress();
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_address_edit;
    }

    @Override
    protected void initViews() {
        initToolbar();
        initAddressPicker();
        // fillForm comes last and writes straight into the bound views.
        fillForm();
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    /**
     * Null or empty messages show nothing.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message))
            JMMIAgent.showToast(Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT));
    }

    /**
     * Returns to the previous screen once the save succeeds.
     */
    public void onAddressSaved(ReceiveAddressBean.DataBean address) {
        navigator.popFragment(getActivity().getSupportFragmentManager());
    }
}
