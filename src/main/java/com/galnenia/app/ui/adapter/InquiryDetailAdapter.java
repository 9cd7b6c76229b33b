/*
 * Binds inquiry order detail lines into rows. Mode, spec, voltage and standard type are copied in
 * as text, and a fixed fallback label is used when the standard type is blank. The quantity cell
 * holds either a fixed heading or the required number followed by the unit.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InquiryOrderDetailBean;

import java.util.List;

public class InquiryDetailAdapter extends com.aspsine.irecyclerview.d.a.d_2<InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean> {
    public InquiryDetailAdapter(Context context, List<InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean> infoList) {
        super(context, infoList, new InquiryDetailTypeProvider());
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, InquiryOrderDetailBean.DataBean.OrgInquiryDetailsBean orgInquiryDetailsBean) {
        String mode = "";
        String spec = "";
        String voltage = "";
        String requirenum = "";
        float requirenum2 = 0.0f;
        String standtype = "";
        String unit = "";
        if (orgInquiryDetailsBean != null) {
            if (orgInquiryDetailsBean.getMode() != null) {
                mode = orgInquiryDetailsBean.getMode();
            }
            if (orgInquiryDetailsBean.getSpec() != null) {
                spec = orgInquiryDetailsBean.getSpec();
            }
            if (orgInquiryDetailsBean.getVoltage() != null) {
                voltage = orgInquiryDetailsBean.getVoltage();
                // requirenum holds the voltage string and is what fills the voltage view below,
                // while voltage itself is reused later for the quantity text.
                requirenum = voltage;
            }
            if (0.0f != orgInquiryDetailsBean.getRequirenum()) {
                requirenum2 = orgInquiryDetailsBean.getRequirenum();
            }
            if (orgInquiryDetailsBean.getUnit() != null) {
                unit = orgInquiryDetailsBean.getUnit();
            }
            if (orgInquiryDetailsBean.getStandtype() != null) {
                standtype = orgInquiryDetailsBean.getStandtype();
            }
            // This check sits inside the null guard, so a null item leaves the standard type empty
            // instead of showing the fallback label.
            if (TextUtils.isEmpty(standtype)) {
                standtype = "无";
            }
        }
        // the first row is the header
        if (b(holder) == 0) {
            voltage = "数量";
        } else {
            // A float concatenated with a string prints a decimal point: a requirement of 12 with
            // unit "m" gives "12.0m", and a null item gives "0.0".
            voltage = requirenum2 + unit;
        }
        // tv_requirenum gets the quantity text held in voltage, and tv_voltage further down gets
        // the voltage string held in requirenum.
        holder.b(R.id.tv_requirenum, voltage);
        holder.b(R.id.tv_mode, mode);
        holder.b(R.id.tv_spec, spec);
        holder.b(R.id.tv_voltage, requirenum);
        holder.b(R.id.tv_standtype, standtype);
    }
}
