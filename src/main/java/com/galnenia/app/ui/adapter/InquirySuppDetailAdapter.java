/*
 * List adapter for a supplier's quote lines, built on the irecyclerview base adapter with
 * InquirySuppDetailItemDelegate supplying one layout. The bind method a copies each quote bean
 * into null-safe locals and fills the text fields. It then picks the status image and whether the
 * unit price is editable from the invalid flag, the win flag and the quote status. Last, it
 * rewires the price field through bindPriceInputs. That method adds a PriceTextWatcher, which
 * recomputes the total and reports it to priceListener, an EnterKeyListener, and a
 * PriceClickListener, which reapplies the editability rule on each tap.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InquirySuppOrderDetailBean;
import com.galnenia.app.util.NumberUtil;

import java.math.BigDecimal;
import java.util.List;

public class InquirySuppDetailAdapter extends com.aspsine.irecyclerview.d.a.d_2<InquirySuppOrderDetailBean.DataBean.QuoteDetailsBean> {

    /**
     * Set through setPriceListener. PriceTextWatcher reads it on every price edit and skips the
     * callback while it is null.
     */
    PriceChangeListener priceListener;

    public InquirySuppDetailAdapter(Context context, List<InquirySuppOrderDetailBean.DataBean.QuoteDetailsBean> datas, String mRefreshName) {
        super(context, datas, mRefreshName, new InquirySuppDetailItemDelegate());
    }

    private void bindPriceInputs(com.aspsine.irecyclerview.d.b_2 holder, EditText priceInput, EditText totalInput, double mRequirenum, int mPosition, boolean mIsinvalid, boolean mWinstatus, int mQuotestatus) {
        // The watcher is also stored as a tag under et_single_price. The next bind of this
        // recycled row can then find it and remove it before adding a new one. Without that, one
        // field would drive several watchers holding stale quantities and positions.
        PriceTextWatcher watcher = new PriceTextWatcher(this, priceInput, totalInput, mRequirenum, mPosition);
        priceInput.addTextChangedListener(watcher);
        priceInput.setTag(R.id.et_single_price, watcher);
        priceInput.setOnKeyListener(new EnterKeyListener(this));

        priceInput.setOnClickListener(new PriceClickListener(this, mIsinvalid, holder, mWinstatus, mQuotestatus));
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, InquirySuppOrderDetailBean.DataBean.QuoteDetailsBean item) {
        // With a null item these defaults give row "01", empty texts, zero prices and quote status
        // 0, so the unit price field takes the editable branch below.
        String mModeldetail = "";
        String mModeval = "";
        String mStandTypeStr = "";
        String mRemarks = "";
        boolean mWinstatus = false;
        boolean mIsinvalid = false;
        int mPosition = 0;
        String mVoltage = "";
        int mQuotestatus = 0;
        double mRequirenum = 0;
        String mUnit = "";
        double mSuppdetailprice = 0;
        double mTotalPrice = 0;
        String mNo = "01";
        String mStrNumber = mUnit;
        if (item != null) {

            // mPosition is taken from b(holder). It feeds both the displayed item number, for
            // example 0 shows as "01" and 11 as "12", and the index reported to priceListener.
            mPosition = b(holder);
            mModeldetail = (item.getModeldetail() != null) ? item.getModeldetail() : "";
            mModeval = (item.getModeval() != null) ? item.getModeval() : "";
            mStandTypeStr = (item.getStandTypeStr() != null) ? item.getStandTypeStr() : "";
            mRemarks = (item.getRemarks() != null) ? item.getRemarks() : "";
            mWinstatus = item.isWinstatus();
            mIsinvalid = item.isIsinvalid();
            mVoltage = (item.getVoltage() != null) ? item.getVoltage() : "";
            mQuotestatus = (0 != item.getQuotestatus()) ? item.getQuotestatus() : 0;
            // The required quantity keeps its fraction, so 2.5 stays 2.5 in the stored total and
            // the typed total.
            mRequirenum = (0.0 != item.getRequirenum()) ? item.getRequirenum() : 0;
            mUnit = (item.getUnit() != null) ? item.getUnit() : "";
            mSuppdetailprice = item.getSuppdetailprice();
            mTotalPrice = NumberUtil.multiplyFormatted(mSuppdetailprice, mRequirenum);
            // The quantity text is the number followed by the unit, e.g. 3 and "m" give "3m", 2.5
            // and "m" give "2.5m".
            mStrNumber = BigDecimal.valueOf(mRequirenum).stripTrailingZeros().toPlainString() + mUnit;
            // Item numbers below 10 get a leading zero
            mNo = (mPosition >= 10 ? (mPosition + 1) + "" : "0" + (mPosition + 1));
        }

        holder.b(R.id.tv_model_number, mModeldetail);
        holder.b(R.id.tv_norms, mModeval);
        holder.b(R.id.tv_special, mStandTypeStr);

        EditText singlePriceInput = (EditText) holder.a(R.id.et_single_price);
        singlePriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The previous watcher is removed before the field is given this row's price below. That
        // price then does not fire a watcher left over from the row this view showed before.
        Object oldWatcher = singlePriceInput.getTag(R.id.et_single_price);
        if (oldWatcher instanceof TextWatcher) {
            singlePriceInput.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        EditText totalPriceInput = (EditText) holder.a(R.id.et_total_price);
        // The branches are checked in priority order: invalid first, then won, then quote status
        // 2, 1 and 0. Any other status passes false for iv_quote_status only and leaves
        // tv_item_number and et_single_price as they were.
        if (mIsinvalid) {
            holder.b(R.id.iv_quote_status, R.drawable.img_yzf);
            holder.b(R.id.iv_quote_status, true);
            holder.a(R.id.et_single_price, false);
        } else {
            if (mWinstatus) {
                holder.a(R.id.tv_item_number, R.drawable.bg_gray);
                holder.a(R.id.et_single_price, false);
                holder.b(R.id.iv_quote_status, R.drawable.img_yzb);
                holder.b(R.id.iv_quote_status, true);
            } else {
                if (2 == mQuotestatus) {
                    holder.a(R.id.tv_item_number, R.drawable.bg_gray);
                    holder.a(R.id.et_single_price, false);
                    holder.b(R.id.iv_quote_status, R.drawable.img_xtxs);
                    holder.b(R.id.iv_quote_status, true);
                } else if (1 == mQuotestatus) {
                    holder.a(R.id.tv_item_number, R.drawable.bg_gray);
                    holder.a(R.id.et_single_price, false);
                    holder.b(R.id.iv_quote_status, true);
                } else if (0 == mQuotestatus) {
                    holder.a(R.id.tv_item_number, R.drawable.bg_primary);
                    holder.a(R.id.et_single_price, true);
                    holder.b(R.id.iv_quote_status, false);
                } else {
                    holder.b(R.id.iv_quote_status, false);
                }
            }
        }

        holder.b(R.id.tv_item_number, mNo);
        holder.b(R.id.tv_electric, mVoltage);
        holder.b(R.id.tv_number, mStrNumber);
        holder.b(R.id.tv_bz, !mRemarks.equals("无"));
        holder.b(R.id.tv_bz, mRemarks);
        // Prices of 0 or less clear the fields.
        if (mSuppdetailprice > 0) {
            holder.b(R.id.et_single_price, NumberUtil.format2(mSuppdetailprice));
        } else {
            holder.b(R.id.et_single_price, "");
        }

        if (mTotalPrice > 0) {
            holder.b(R.id.et_total_price, NumberUtil.format2(mTotalPrice));
        } else {
            holder.b(R.id.et_total_price, "");
        }
        // The listeners are attached only after the fields are filled, so filling them does not
        // trigger the new watcher.
        bindPriceInputs(holder, singlePriceInput, totalPriceInput, mRequirenum, mPosition, mIsinvalid, mWinstatus, mQuotestatus);
    }

    public void setPriceListener(PriceChangeListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * Receives the unit price and total as text plus the row position. PriceTextWatcher sends "0"
     * for both when the price is empty or not positive.
     */
    public interface PriceChangeListener {
        void onPriceChanged(String mSuppdetailprice, String mTotalPrice, int pos);
    }
}
