/*
 * Receives the children chosen in a WireChoosePopup for one condition group. It stores them in the
 * fragment's searchConditions at the saved position, recomputes levelIds and brandIds, and reloads
 * goods from page 1.
 */
package com.galnenia.app.ui.wire;

import com.galnenia.app.custom.popup.WireChoosePopup;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.galnenia.app.ui.navigation.LevelIdUtils;

import java.util.List;

class WireFilterCallback implements WireChoosePopup.SelectListener {
    final WireChooseFragment fragment;
    final int position;

    WireFilterCallback(WireChooseFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSelected(List<WireSearchConditionBean.DataBean.ChildsBean> list) {
        // When no conditions have loaded, the ids keep their old values, but page is still reset
        // and goods are reloaded.
        if (fragment.searchConditions != null && fragment.searchConditions.size() > 0) {
            fragment.searchConditions.get(position).setChilds(list);
            fragment.levelIds = LevelIdUtils.getLevelIds(fragment.searchConditions);
            fragment.brandIds = LevelIdUtils.getBrandLevelIds(fragment.searchConditions);
        }
        fragment.page = 1;
        fragment.loadGoods();
    }
}
