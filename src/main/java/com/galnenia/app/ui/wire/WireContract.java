/*
 * Model contract for the goods-filter screen. Its nested Callback carries request results back:
 * WirePresenter implements it, and WireModel's HTTP callbacks invoke it.
 */
package com.galnenia.app.ui.wire;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public interface WireContract extends BaseModel {

	interface Callback{
		void showGoods(List<WireListBean.DataBean> goods, int count);
		void showSearchConditions(List<WireSearchConditionBean.DataBean> conditions);
		void showError(String msg);
	}
}
