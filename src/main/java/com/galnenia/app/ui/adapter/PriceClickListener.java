/*
 * Click handler on the unit price field of an InquirySuppDetailAdapter row. On each tap it
 * reapplies whether the field is editable, using the invalid flag, win flag and quote status
 * captured when the row was bound.
 */
package com.galnenia.app.ui.adapter;

import android.view.View;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

class PriceClickListener implements View.OnClickListener {
    final boolean isInvalid;
    final com.aspsine.irecyclerview.d.b_2 holder;
    final boolean isWinning;
    final int quoteStatus;
    final InquirySuppDetailAdapter adapter;

    PriceClickListener(InquirySuppDetailAdapter adapter, boolean isInvalid, com.aspsine.irecyclerview.d.b_2 holder, boolean isWinning, int quoteStatus) {
        this.adapter = adapter;
        this.isInvalid = isInvalid;
        this.holder = holder;
        this.isWinning = isWinning;
        this.quoteStatus = quoteStatus;
    }

    // The unit price stays editable only for a valid, not yet won item whose quote status is 0
    @Override
    public void onClick(View view) {
        JMMIAgent.onClick(this, view);
        // These are bind-time values, so a change to the bean after binding takes effect only when
        // the row is bound again.
        if (!this.isInvalid && !this.isWinning) {
            if (2 == this.quoteStatus) {
                this.holder.a(R.id.et_single_price, false);
            } else if (1 == this.quoteStatus) {
                this.holder.a(R.id.et_single_price, false);
            } else if (0 == this.quoteStatus) {
                this.holder.a(R.id.et_single_price, true);
            } else {
                // Statuses other than 0, 1 and 2 pass false here. The bind step in
                // InquirySuppDetailAdapter leaves the field untouched for them.
                this.holder.a(R.id.et_single_price, false);
            }
        } else {
            this.holder.a(R.id.et_single_price, false);
        }

    }
}
