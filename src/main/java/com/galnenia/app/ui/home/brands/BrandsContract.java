/*
 * Declares the brands model's single load call and the listener through which its brand list,
 * messages and errors come back.
 */
package com.galnenia.app.ui.home.brands;

import com.galnenia.app.base.BaseModel;
import com.galnenia.app.ui.bean.HomeBrandsBean;

import java.util.List;

public interface BrandsContract extends BaseModel {

    void loadData();

    interface  BrandsListener{

        void showMessage(String message);

        void showBrands(List<HomeBrandsBean.DataBean> data);

        void onError(String message);

    }

}
