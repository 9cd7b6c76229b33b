/*
 * Sits between WireChooseFragment and WireModel. The load methods register this presenter as the
 * model's callback and start a request; the Callback methods pass the results on to the view. Each
 * step is skipped while model or view is null, so a result that arrives while view is null is
 * dropped.
 */
package com.galnenia.app.ui.wire;

import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public class WirePresenter extends WireBasePresenter<WireChooseFragment, WireModel> implements WireContract.Callback {
    @Override
    public void showError(String s) {
        if (view != null) {
            this.view.showError(s);
        }
    }

    public void loadGoods(String userId, int page, String levelIds, String brandIds) {
        if (model != null) {
            // Set again before every request because the model holds a single callback field.
            model.setCallback(this);
            model.requestGoods(userId, page, levelIds, brandIds);
        }
    }

    @Override
    public void showGoods(List<WireListBean.DataBean> list, int count) {
        if (view != null) {
            this.view.showGoods(list, count);
        }
    }

    @Override
    public void showSearchConditions(List<WireSearchConditionBean.DataBean> list) {
        if (view != null) {
            this.view.showSearchConditions(list);
        }
    }

    public void loadSearchConditions() {
        if (model != null) {
            model.setCallback(this);
            model.requestSearchConditions();
        }
    }
}
