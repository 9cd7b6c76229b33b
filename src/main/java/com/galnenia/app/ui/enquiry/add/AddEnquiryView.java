/*
 * View contract for the enquiry screen, adding nothing to IView.
 */
package com.galnenia.app.ui.enquiry.add;

import com.galnenia.app.base.IView;

public interface AddEnquiryView extends IView {
}
