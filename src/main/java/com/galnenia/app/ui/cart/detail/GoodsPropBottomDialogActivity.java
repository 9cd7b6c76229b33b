/*
 * Shows a GoodsPropFragment in a bottom-dialog style screen, built from intent extras, and passes
 * a choice back to the caller. initListeners reads the extras before creating the fragment,
 * because newInstance takes their values. returnResult puts the given json and the current tag
 * into a RESULT_OK intent and finishes. Tapping the empty top container finishes without a result
 * being set there.
 */
package com.galnenia.app.ui.cart.detail;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ycbjie.ycstatusbarlib.utils.StatusBarUtils;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.cart.detail.goodsProp.GoodsPropFragment;

public class GoodsPropBottomDialogActivity extends BaseActivity<BasePresenter> implements IView {


    LinearLayout ll_empty_top_container;
    FrameLayout fl_container;

    private GoodsPropFragment goodsPropFragment;
    private String goodsId = "";
    private String title = "";
    private String imageUrl = "";
    private String json = "";
    /**
     * This default is kept when the intent has no tag extra, and the tag is echoed back with every
     * result.
     */
    private String tag = "cart_to_order";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_prop_bottom_dialog;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.StatusBarLightMode(this);
        readIntentExtras();
        initPresenter();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unlike the other extras, this one is not null-checked, so a missing id makes goodsId
            // null rather than empty.
            goodsId = intent.getStringExtra("id");
            if (intent.getStringExtra("title") != null) {
                title = intent.getStringExtra("title");
            }
            if (intent.getStringExtra("imageUrl") != null) {
                imageUrl = intent.getStringExtra("imageUrl");
            }
            if (intent.getStringExtra("json") != null) {
                json = intent.getStringExtra("json");
            }
            if (intent.getStringExtra("tag") != null) {
                tag = intent.getStringExtra("tag");
            }
        }
    }

    /**
     * The caller receives the json and tag extras with RESULT_OK, and finish closes this screen
     * right after.
     */
    public void returnResult(String json) {
        Intent intent = new Intent();
        intent.putExtra("json", json);
        intent.putExtra("tag", tag);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    public void initPresenter() {
        // The fragment is created once, and later calls reuse the same instance.
        if (goodsPropFragment == null) {
            goodsPropFragment = GoodsPropFragment.newInstance(goodsId, title, imageUrl, json, tag);
        }
        // commitAllowingStateLoss commits even after the state has been saved, and the transaction
        // may then be lost if the activity is recreated.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container_goods_prop, goodsPropFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Tapping the empty top container closes the screen.
            case R.id.ll_empty_top_container:
                finish();
                break;
        }
    }
}
