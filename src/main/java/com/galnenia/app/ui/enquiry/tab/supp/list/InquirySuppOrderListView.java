package com.galnenia.app.ui.enquiry.tab.supp.list;

import com.galnenia.app.base.IView;

/**
 * 询价单列表
 */
public interface InquirySuppOrderListView extends IView {
}
