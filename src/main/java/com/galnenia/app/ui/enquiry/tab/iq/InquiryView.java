/*
 * View interface for the inquiry presenter; it adds nothing to IView.
 */
package com.galnenia.app.ui.enquiry.tab.iq;

import com.galnenia.app.base.IView;

public interface InquiryView extends IView {
}
