/*
 * Declares the home model contract, adding only a nested callback through which loaded home data
 * or text results are delivered: one method per data kind (banners, brands, cards, wires, search
 * conditions) plus showMessage and onError.
 */
package com.galnenia.app.ui.home;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.HomeBean;
import com.galnenia.app.ui.bean.HomeBrandsBean;
import com.galnenia.app.ui.bean.HomeCardBean;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public interface HomeModel extends BaseModel {
    interface HomeCallback {
        void showBanners(List<HomeBean.DataBean> data);
        void showBrands(List<HomeBrandsBean.DataBean> data);
        void showCards(List<HomeCardBean.DataBean> data);
        void showMessage(String msg);

        void onError(String msg);
        void showWires(List<WireListBean.DataBean> data);
        void showWireSearch(List<WireSearchConditionBean.DataBean> data);
    }
}
