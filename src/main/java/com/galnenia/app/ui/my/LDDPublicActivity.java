/*
 * Page showing a public account. Tapping the copy row puts the account string on the clipboard,
 * and tapping the image opens a zoomable pager over the images array. Its view fields and click
 * routing are filled in by LDDPublicActivity_ViewBinding. That binding must run before
 * onViewClicked or showImageViewer touch these fields.
 */
package com.galnenia.app.ui.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.BannerPagerAdapter;
import com.galnenia.app.transition.ZoomTransition;

public class LDDPublicActivity extends BaseActivity<BasePresenter> implements IView {
    /**
     * Set by LDDPublicActivity_ViewBinding and set back to null on unbind.
     */
    LinearLayout ll_copy_public;
    ImageView iv_public;
    LinearLayout container_public;
    ViewPager viewpager_public;
    /**
     * Holds one drawable, so the pager has a single page at index 0.
     */
    public static int[] images = new int[]{
            R.drawable.img_ldd,};

    /**
     * Refers to the same array object as images, so a change to an element of one shows in both.
     */
    public static int[] defaultImages = images;
    private boolean isLoaded = false;

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getStatusBarAttr() {
        return R.attr.colorPrimary;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lddpublic;
    }

    @Override
    protected void initData() {
        layout.setBackIcon(R.drawable.back_white_icon);
        layout.setTitleWithColor(R.string.ldd_public, R.color.statusBar_white);
        layout.setToolbarBackground(R.color.colorPrimary);

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Dispatches by view id; any id other than the two bound views does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy_public:
                ClipboardUtils.copyText(this, getResources().getString(R.string.ldd_public_account));
                break;
            case R.id.iv_public:
                // Position 0 is the only valid index while images holds one drawable.
                showImageViewer(iv_public, 0);
                break;
        }
    }


    public void showImageViewer(View view, int position) {
        // The transition animates between the page container and the pager, both bound by the
        // ViewBinding.
        ZoomTransition zoomTransition = new ZoomTransition(container_public, viewpager_public);


        // A new adapter is built on every tap, so the pager always starts fresh at the requested
        // position.
        BannerPagerAdapter adapter = new BannerPagerAdapter(this, defaultImages, zoomTransition);

        viewpager_public.setAdapter(adapter);
        viewpager_public.setCurrentItem(position);
        // zoomIn animates outward from the tapped view; the ImageModeListener callback is attached
        // after it starts.
        zoomTransition.zoomIn(view);
        zoomTransition.setCallback(new ImageModeListener(this));

    }

}
