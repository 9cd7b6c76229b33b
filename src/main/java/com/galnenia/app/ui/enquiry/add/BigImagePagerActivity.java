/*
 * Shows a list of image URLs full screen in a swipeable pager with one indicator dot per image.
 * Callers use start() with the URLs and a start position. initListeners reads both back, fills
 * ImagePagerAdapter, jumps to the position and builds the dots. Page changes move the dot
 * selection. A photo tap or the back key closes the screen with the same animation pair start()
 * uses.
 */
package com.galnenia.app.ui.enquiry.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BasePresenter;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图
 */

public class BigImagePagerActivity extends BaseActivity<BasePresenter> implements IView {
    private LinearLayout guideGroup;
    /**
     * One dot per URL, in page order, so a page index selects its dot.
     */
    List<View> guideViews = new ArrayList<>();

    @Override
    protected IView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_image_pager;
    }

    /**
     * The keys "imgurls" and "position" must match those read in initListeners; the list is copied
     * into an ArrayList because the extra needs one.
     */
    public static void start(Activity context, List<String> data, int pos) {
        Intent intent = new Intent(context, BigImagePagerActivity.class);
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(data));
        intent.putExtra("position", pos);
        context.startActivity(intent);
        context.overridePendingTransition(
                R.anim.translate_dialog_in,
                R.anim.translate_dialog_out);
    }

    /**
     * @category 初始化圆点
     */
    private void initGuideDots(LinearLayout group, int selectPosition, ArrayList<String> data) {
        // Null or empty data adds no dots, so the page listener's loop then does nothing.
        if (data != null && data.size() > 0) {
            guideViews.clear();
            for (int i = 0; i < data.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_guide_bg);
                // Only the dot at selectPosition starts selected: pos 2 of 5 selects the third
                // dot.
                view.setSelected(i == selectPosition);
                // Width comes from gudieview_width and height from gudieview_heigh; the 10px left
                // margin spaces the dots.
                int widthAndHeightSize = this.getResources().getDimensionPixelSize(R.dimen.gudieview_width);
                int heightSize = this.getResources().getDimensionPixelSize(R.dimen.gudieview_heigh);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthAndHeightSize, heightSize);
                params.setMargins(10, 0, 0, 0);
                group.addView(view, params);
                guideViews.add(view);
            }
        }
    }

    /**
     * One page per URL; each page view is its own key object.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private List<String> urls = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored, so getCount stays 0.
         */
        public void setUrls(List<String> urls) {
            if (urls != null) this.urls = urls;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view itself because instantiateItem returns that view as the page key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, then added by hand at index 0 once the image load is set
            // up.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            // If inflation returns null, nothing is added and null is returned as the key.
            if (imageLayout != null) {
                 PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                    @Override
                    public void onPhotoTap(View arg0, float arg1, float arg2) {
                        BigImagePagerActivity.this.finish();
                        overridePendingTransition(R.anim.translate_dialog_in,
                                R.anim.translate_dialog_out);
                    }
                });

                // A centred progress bar is laid over each page; the page root is cast to
                // FrameLayout, so item_pager_image must have one at its root.
                final ProgressBar spinner = new ProgressBar(context);
                FrameLayout.LayoutParams params = new
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                spinner.setLayoutParams(params);
                ((FrameLayout) imageLayout).addView(spinner);

                String url = urls.get(position);

                spinner.setVisibility(View.VISIBLE);
                // Glide caches on disk, shows ic_empty_picture on error, first shows a tenth-size
                // thumbnail, and passes the spinner to ImageLoadListener.
                DrawableTypeRequest<String> builder = Glide.with(context)
                        .load(url);
                builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                builder.error(R.drawable.ic_empty_picture);
                builder.thumbnail(0.1f);
                builder.listener(new ImageLoadListener(this, spinner));
                builder.into(imageView);

                view.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * No pager state is saved or restored.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    protected int getStatusBarAttr() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListeners() {
        // Found as ViewPagerFixed but used only through the ViewPager API.
        ViewPager pager = (ViewPagerFixed) findViewById(R.id.pager);
        guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
        // Defaults to the first page when no position was passed.
        final int pos = getIntent().getIntExtra("position", 0);
        ArrayList<String> data = getIntent().getStringArrayListExtra("imgurls");
        ImagePagerAdapter adapter = new ImagePagerAdapter(BigImagePagerActivity.this);
        adapter.setUrls(data);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index equals the new page.
                for (int i = 0; i < guideViews.size(); i++) {
                    guideViews.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setCurrentItem may report a page before any dots exist, so initGuideDots sets the
        // starting dot itself.
        pager.setCurrentItem(pos);
        initGuideDots(guideGroup, pos, data);
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same animation as a photo tap and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.translate_dialog_in,
                    R.anim.translate_dialog_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
