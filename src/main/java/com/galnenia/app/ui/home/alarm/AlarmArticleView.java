/*
 * Empty view contract for the article-list screen that adds nothing to IView.
 */
package com.galnenia.app.ui.home.alarm;

import com.galnenia.app.base.IView;

public interface AlarmArticleView extends IView {


}
