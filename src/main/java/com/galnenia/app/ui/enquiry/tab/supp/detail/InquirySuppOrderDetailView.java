/*
 * Detail screen view contract; adds nothing to IView.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.galnenia.app.base.IView;

public interface InquirySuppOrderDetailView extends IView {

}
