/*
 * Empty abstract base that limits the list presenter's view and model types to AlarmArticleView
 * and AlarmArticleModel.
 */
package com.galnenia.app.ui.home.alarm;

import com.galnenia.app.base.BasePresenter;

public abstract class AlarmArticleBasePresenter<V extends AlarmArticleView, M extends AlarmArticleModel> extends BasePresenter<V, M> {

}
