/*
 * Empty view contract for the detail screen that adds nothing to IView.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.galnenia.app.base.IView;

public interface AlarmArticleDetailsView extends IView {


}
