/*
 * Links the home fragment to HomeModelImpl. Each request method first passes this presenter to the
 * model through setView and then starts one model request, and each show method forwards a result
 * list to the fragment. Requests are skipped while no model is set, and results are skipped while
 * no view is set, so neither case throws.
 */
package com.galnenia.app.ui.home;

import com.galnenia.app.ui.bean.HomeBean;
import com.galnenia.app.ui.bean.HomeBrandsBean;
import com.galnenia.app.ui.bean.HomeCardBean;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public class HomePresenter extends HomePresenterBase<HomeFragment,HomeModelImpl>  implements HomeModel.HomeCallback {

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showBanners(List<HomeBean.DataBean> banners) {
        // A response that arrives while no view is set is ignored rather than causing a
        // NullPointerException.
        if (view!=null){
            view.showBanners(banners);
        }
    }

    /**
     * Passes the identification string to the model unchanged. Like the other request methods, it
     * does nothing when the model is null.
     */
    public void loadBanners(String identification) {
        if (this.model != null){
            // setView runs before every request, not once, so the model always holds this
            // presenter when a request begins.
            model.setView(this);
            model.requestBanners(identification);
        }
    }

    @Override
    public void showCards(List<HomeCardBean.DataBean> dataBeanList) {
        if (view!=null) {
            view.showCards(dataBeanList);
        }
    }

    @Override
    public void showBrands(List<HomeBrandsBean.DataBean> dataBeanList) {
        if (view!=null) {
            view.showBrands(dataBeanList);
        }
    }

    public void requestBrands()  {
        if (this.model != null) {
            model.setView(this);
            model.requestBrands();
        }
    }

    public void requestCards()  {
        if (this.model != null) {
            model.setView(this);
            model.requestCards();
        }
    }

    @Override
    public void showWires(List<WireListBean.DataBean> dataBeanList) {
        if (view!=null) {
            view.showWires(dataBeanList);
        }
    }

    @Override
    public void showWireSearch(List<WireSearchConditionBean.DataBean> wireSearchItems) {
        // The same null guard applies to every show method, so a missing view silently drops that
        // result.
        if (view!=null){
            view.showWireSearch(wireSearchItems);
        }
    }

    public void requestRecommendGoods()  {
        if (this.model != null){
            model.setView(this);
            model.requestRecommendGoods();
        }
    }

    public void requestSearchConditions()  {
        if (this.model != null) {
            model.setView(this);
            model.requestSearchConditions();
        }
    }
}
