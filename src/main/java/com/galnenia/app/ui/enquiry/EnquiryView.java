/*
 * Adds nothing to IView; it serves as the view bound for BaseEnquiryPresenter.
 */
package com.galnenia.app.ui.enquiry;

import com.galnenia.app.base.IView;

public interface EnquiryView extends IView {
}
