/*
 * Builds and sends the two requests of the goods-filter screen through HttpUtil. Each request gets
 * a new callback object that reports into the shared callback field set by setCallback.
 */
package com.galnenia.app.ui.wire;

import com.galnenia.app.config.AppConfig;
import com.galnenia.app.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class WireModel implements WireContract {
	/**
	 * Only one callback is held; the HTTP callbacks created below read it when their response
	 * comes in.
	 */
	WireContract.Callback callback;

	public void requestSearchConditions() {//获取筛选条件的种类数据
		String url = AppConfig.baseUrl+"v1/goods/getSeachCondition";

		HttpUtil.get(0, url, null, "GOODS_GETSEACH_CONDITION", new WireSearchConditionCallback(this));
	}

	public void setCallback(WireContract.Callback callback) {
		this.callback=callback;
	}

	public void requestGoods(String userId, int page, String levelIds, String brandIds) {
		Map params = new HashMap();
		params.put("userId", userId);
		params.put("levelIds", levelIds);
		params.put("brandIds", brandIds);
		params.put("page", String.valueOf(page));
		// page and limit are sent as strings, and limit is fixed at 10.
		params.put("limit", String.valueOf(10));

		String url = AppConfig.baseUrl+"v1/goods/searchGoods";

		HttpUtil.get(0, url, params, "GOODS_SEARCH_GOODS", new WireListCallback(this));
	}
}
