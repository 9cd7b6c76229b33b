/*
 * Supplies AlarmAdapter's row layout: every item reports view type 0, and any view type maps to
 * the one article-list layout.
 */
package com.galnenia.app.ui.adapter;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.HomeAlarmBean;

class AlarmItemTypeProvider implements com.aspsine.irecyclerview.d.a.e_2<HomeAlarmBean.DataBean> {
    AlarmItemTypeProvider() {
    }

    @Override
    public int a(int itemType) {
        return R.layout.item_article_list;
    }

    @Override
    public int a(int position, HomeAlarmBean.DataBean dataBean) {
        return 0;
    }
}
