/*
 * Empty abstract base that limits the details presenter's view and model types to the detail view
 * and model contracts.
 */
package com.galnenia.app.ui.home.alarmdetail;

import com.galnenia.app.base.BasePresenter;

public abstract class AlarmArticleDetailsBasePresenter<V extends AlarmArticleDetailsView,
                        M extends AlarmArticleDetailsModel> extends BasePresenter<V, M> {

}
