/*
 * Marker view interface for the inquiry detail screen, adding nothing to IView.
 */
package com.galnenia.app.ui.enquiry.detail;

import com.galnenia.app.base.IView;

public interface InquiryDetailViewContract extends IView{
}
