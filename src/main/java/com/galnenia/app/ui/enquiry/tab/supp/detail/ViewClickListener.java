/*
 * Click listener that the binding puts on the commit button. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks, and then doClick hands the view to the
 * activity's onViewClicked.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
      final InquirySuppOrderDetailActivity_ViewBinding binding;
      final InquirySuppOrderDetailActivity activity;

      ViewClickListener(InquirySuppOrderDetailActivity_ViewBinding binding, InquirySuppOrderDetailActivity activity)
      {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    }
