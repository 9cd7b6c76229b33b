/*
 * Collects a cable enquiry (a free-text need, a delivery address, a delivery date and optional
 * photos) and sends it through the presenter. After a successful pick for request code 120,
 * onActivityResult resets the file and record lists and uploads the first file. Each
 * onImageUploaded call then stores the returned records and starts the next file, so files go up
 * one at a time and uploadedImages fills in file order. The address dialog writes names into the
 * address field and ids into addressParts, and the date picker writes the date field.
 * onViewClicked checks the three fields before submitEnquiry sends them with uploadedImages and
 * the ids.
 */
package com.galnenia.app.ui.enquiry.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.AddressPickerDialog;
import com.galnenia.app.custom.NoScrollGridView;
import com.galnenia.app.model.Region;
import com.galnenia.app.ui.adapter.PhotoGridAdapter;
import com.galnenia.app.ui.bean.AddressBean;
import com.galnenia.app.ui.bean.InquiryImageBean;
import com.galnenia.app.ui.navigation.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类描述：电缆询价
 */

public class AddEnquiryCableActivity extends BaseActivity<AddEnquiryCablePresenter> implements AddEnquiryView {


    /**
     * Filled by the view binding class; the three text views are read as trimmed text when the
     * commit button is clicked.
     */
    EditText et_cable_content;
    TextView tv_cable_address;
    TextView tv_cable_date;
    NoScrollGridView gridview;
    Button btn_commit_cable_enquiry;//提交

    /**
     * Created in initListeners; its delete callback keeps imageFiles, uploadIndex and
     * uploadedImages in step with the grid.
     */
    PhotoGridAdapter imageAdapter;//图片适配器
    //图片文件缓存
    List<File> imageFiles;
    /**
     * Position in imageFiles of the file being uploaded or next to upload; reset to 0 for each new
     * selection and moved back by onDelete when an earlier file is removed.
     */
    private int uploadIndex=0;

    /**
     * Records returned by finished uploads, appended in upload order and sent with the enquiry;
     * cleared whenever a new selection arrives.
     */
    List<InquiryImageBean.DataBean> uploadedImages=new ArrayList<>();

    /**
     * Shows loading before handing the file to the presenter's uploadPayCredit; loading is
     * dismissed by onImageUploaded once no file remains, or by onSubmitFailure or onSubmitSuccess.
     */
    private void uploadImage(File imageFile){
        showLoading();
        if (presenter!=null){
            presenter.uploadPayCredit(imageFile);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enquiry_cable;
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.cable_enquiry, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);

    }

    @Override
    protected void initListeners() {

        // A delete drops the file at that position, and if it lay before uploadIndex the index is
        // decremented so it still points at the same pending file: files A,B,C with uploadIndex 2
        // become B,C with uploadIndex 1, still C. A record is removed only if one exists at that
        // position.
        imageAdapter = new PhotoGridAdapter(this, 9, new PhotoGridAdapter.OnPhotoActionListener() {
            @Override
            public void onDelete(int position) {
                if (imageFiles!=null&&imageFiles.size()>position){
                    imageFiles.remove(position);
                    if (position<uploadIndex){
                        uploadIndex--;
                    }
                }
                if (uploadedImages!=null&&uploadedImages.size()>position){
                    uploadedImages.remove(position);
                }
            }

            @Override
            public void onAddClick(int position) {
                ImageHelper.openImagePicker(AddEnquiryCableActivity.this, imageAdapter);
            }
        });
        gridview.setAdapter(imageAdapter);
        // Address data and the date picker are built before the click listeners that open them are
        // attached.
        initAddressData();
        initDatePicker();
        initClickListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 120 that carries data is handled; its "result"
        // extra holds the selected paths.
        if (requestCode== 120&&resultCode== Activity.RESULT_OK&&data!=null){
            List<String> mSelectPath = data.getStringArrayListExtra("result");
            if (imageAdapter!=null){
                imageAdapter.a(mSelectPath);
            }
            // A new selection replaces the earlier files and their uploads instead of adding to them.
            if (imageFiles!=null){
                imageFiles.clear();
            }else {
                imageFiles=new ArrayList<>();
            }
            uploadedImages.clear();
            // A null path list leaves imageFiles empty, so no upload starts and loading is never
            // shown.
            for (int i =0;mSelectPath!=null&&i<mSelectPath.size();i++){
                imageFiles.add(new File(mSelectPath.get(i)));
            }
            uploadIndex=0;
            if (!imageFiles.isEmpty()){
                uploadImage(imageFiles.get(uploadIndex));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the commit button is handled; content, address and date are checked in that order, and
     * the first empty field shows its toast and stops the submit.
     */
    public void onViewClicked(View view) {
        String content = et_cable_content.getText().toString().trim();
        String address = tv_cable_address.getText().toString().trim();
        String date = tv_cable_date.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_commit_cable_enquiry:

                if (TextUtils.isEmpty(content)) {
                    JMMIAgent.showToast(Toast.makeText(this, "请填写具体需求", Toast.LENGTH_SHORT));
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    JMMIAgent.showToast(Toast.makeText(this, "请选择交货地点", Toast.LENGTH_SHORT));
                    return;
                } else if (TextUtils.isEmpty(date)) {
                    JMMIAgent.showToast(Toast.makeText(this, "请选择交货地日期", Toast.LENGTH_SHORT));
                    return;
                } else {
                    submitEnquiry();
                }
                break;
        }
    }

    /**
     * Leaves the form open after hiding loading, so the user can retry.
     */
    public void onSubmitFailure(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            JMMIAgent.showToast(Toast.makeText(this, message, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Closes the screen after hiding loading and showing any message.
     */
    public void onSubmitSuccess(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            JMMIAgent.showToast(Toast.makeText(this, message, Toast.LENGTH_SHORT));
        }
        finish();
    }

    /**
     * Called with the records of one finished upload: they are appended, uploadIndex advances, and
     * the next file is uploaded if one exists, otherwise loading is dismissed. With three files it
     * runs three times, starting the second and third uploads and then dismissing.
     */
    public void onImageUploaded(List<InquiryImageBean.DataBean> data) {
        uploadedImages.addAll(data);
        uploadIndex++;
        if (imageFiles!=null&&imageFiles.size()>uploadIndex&&imageFiles.get(uploadIndex)!=null){
            uploadImage(imageFiles.get(uploadIndex));
        }else {
            dismissLoading();
        }
    }

    /**7777777777777777777777777777777777777777777777777777777777777777777777777777777777777777777777777777777    地址选择  */
    private List<AddressBean> addressList;//地址数据
    private AddressPickerDialog addressDialog;//地址选择器
    /**
     * Positions and lists from the dialog's last selection; null until the first pick, then passed
     * back to the dialog by showAddressPicker.
     */
    int addressIndexes[];
    List<AddressBean> provinces;
    List<AddressBean.CityBean> cities;
    List<AddressBean.CityBean.AreaBean> areas;
    List<AddressBean.CityBean.AreaBean.VillageBean> villages;
    private void initAddressData() {
        addressList = new ArrayList<>();
        // One AddressBean is built per province row, from its city (the name) and area (the code).
        List<Region> regionList = AppApplication.getInstance().getRegionRepository().findProvinces();

        for (int i=0;i<regionList.size();i++){
            AddressBean addressBean=new AddressBean(regionList.get(i).getCity(),regionList.get(i).getArea());
            addressList.add(addressBean);
        }
        addressDialog = new AddressPickerDialog(this,R.style.dialog, addressList);
        addressDialog.setOnAddressSelectedListener(new AddressPickerDialog.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(List<AddressBean> provinceList, List<AddressBean.CityBean> cityList, List<AddressBean.CityBean.AreaBean> areaList, List<AddressBean.CityBean.AreaBean.VillageBean> villageList) {
                provinces=provinceList;
                cities=cityList;
                areas=areaList;
                villages=villageList;

            }

            @Override
            public void onPositionsSelected(int... positions) {
                addressIndexes=positions;
            }

            @Override
            public void onIdsSelected(String... ids) {
                // These ids are what submitEnquiry later sends as addressParts[0] to [3].
                addressParts = ids;
            }

            @Override
            public void onNamesSelected(String... names) {
                // The first four names are joined with no separator into the address field, which
                // the commit check requires to be non-empty.
                tv_cable_address.setText(names[0]+names[1]+names[2]+names[3]);
            }
        });


    }

    /**
     * Passes the stored selection back to the dialog before showing it; does nothing if the dialog
     * was not built.
     */
    final void showAddressPicker() {
        if (addressDialog!=null){
            addressDialog.setData(provinces,cities,areas,villages,addressIndexes);
            JMMIAgent.showDialog(addressDialog);
        }

    }


    /****************************************************时间选择**************************************************************/

    b.f.b.f.i datePicker;//时间选择器
    /**
     * Configures the builder with today as the selection, a fixed range, the custom layout wired
     * by PickerLayoutListener and DateSelectListener for the chosen date, then stores the result
     * in datePicker for DateClickListener and the layout buttons.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();//当前时间
        //设置日历显示的最小日期
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 3, 27);
        //设置日历显示的最大日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        b.f.b.b.a_2 pvTime = new b.f.b.b.a_2(this, new DateSelectListener(this));
        //所有的时间及标签设置
        pvTime.a(selectedDate);
        pvTime.a(startDate, endDate);
        pvTime.a(R.layout.pickerview_custom_lunar, new PickerLayoutListener(this));
        pvTime.a(new boolean[]{true, true, true, false, false, false});
        pvTime.a(false);
        pvTime.b(Color.RED);
        datePicker = pvTime.a();
    }

    private void initClickListeners() {
        tv_cable_address.setOnClickListener(new AddressClickListener(this));

        tv_cable_date.setOnClickListener(new DateClickListener(this));
    }

    /**
     * Starts as four nulls and is replaced by the array from onIdsSelected.
     */
    String[] addressParts=new String[4];//交货地址
    /**
     * uploadedImages holds only the records returned so far when this runs.
     */
    private void submitEnquiry() {
        showLoading();
        if (presenter!=null){
            presenter.submitEnquiry(uploadedImages,tv_cable_date.getText().toString(),tv_cable_address.getText().toString().trim(),addressParts[0],addressParts[1],addressParts[2],addressParts[3],et_cable_content.getText().toString());
        }
    }

}
