/*
 * Shows one product's details. It reads the goods id from its arguments, asks the presenter for
 * the detail data and the cart count, and when setGoodsData receives the result it fills the
 * banner, the price and title views, the props list and an embedded HTML detail fragment. Tapping
 * the spec row, add-to-cart or buy-now opens a spec dialog; its returned JSON is stored in
 * propsJson and summarised into tv_current_goods, and for buy-now it is turned into cart items
 * sent straight to the order screen. A slide layout switches between the info pane and the detail
 * pane, toggling a back-to-top button and the host activity's tab mode.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.BannerIndicator;
import com.galnenia.app.custom.SlideDetailsLayout;
import com.galnenia.app.ui.adapter.ProductPropAdapter;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.ui.bean.GoodsDetailsBean;
import com.galnenia.app.ui.bean.GoodsPropBean;
import com.galnenia.app.ui.bean.GoodsPropItemBean;
import com.galnenia.app.ui.cart.detail.GoodsPropBottomDialogActivity;
import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.login.LoginActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.ui.navigation.HtmlUtils;
import com.galnenia.app.ui.navigation.TagFormatter;
import com.galnenia.app.ui.order.GoodsOrderActivity;
import com.galnenia.app.util.DoubleClickGuard;
import com.galnenia.app.util.SpanUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoFragment extends BaseFragment<GoodsInfoPresenterImpl> implements GoodsInfoView, SlideDetailsLayout.OnSlideDetailsListener {


    /**
     * The view fields below are assigned by GoodsInfoFragment_ViewBinding's constructor and set
     * back to null by its unbind.
     */
    LinearLayout ll_container_goods_info;
    SlideDetailsLayout sv_switch;
    ScrollView sv_goods_info;
    Banner mVPager;
    BannerIndicator mItemNoticeNum;

    TextView tv_new_price;
    TextView tv_goods_title;
    TextView tv_goods_content;
    TextView tv_goods_address;

    LinearLayout ll_current_goods;
    TextView tv_current_goods;

    IRecyclerView irc;

    LinearLayout ll_pull_up;

    FrameLayout fl_content;

    FloatingActionButton fab_up_slide;

    LinearLayout ll_container_cart;
    LinearLayout ll_red_dot;
    TextView tv_red_dot;

    TextView tv_add_cart;
    TextView tv_now_buy;

    /**
     * Detail records from the last non-empty setGoodsData call; only element 0 is read anywhere
     * here.
     */
    private List<GoodsDetailsBean.DataBean> goods = new ArrayList<>();

    /**
     * Set from the arguments, and left empty when there are none. It is sent with the detail
     * request and to the spec dialog, and it is the fallback id for cart items.
     */
    private String goodsId = "";

    /**
     * Banner image URLs. setGoodsData appends to this list rather than replacing it, and the
     * banner is given this same list.
     */
    private List<String> pics = new ArrayList<>();

    /**
     * Created on the first initPresenter call and reused after that, so later calls keep the HTML
     * from the first one.
     */
    private ItemDetailWebFragment contentFragment;

    /**
     * Detail HTML after HtmlUtils.fixHtmlContent; bindGoodsInfo must set it before initPresenter
     * builds the web fragment.
     */
    private String goodsInfoHtml = "";

    /**
     * Rows shown in irc. The adapter is built over this list, after bindGoodsInfo has filled it.
     */
    private List<GoodsDetailsBean.DataBean.PropsBean> props = new ArrayList<>();
    private ProductPropAdapter adapter;

    /**
     * Order lines built by buildCartItems for buy-now, then serialized to JSON for the order
     * screen.
     */
    private List<CartListBean.DataBean> cartItems = new ArrayList<>();

    /**
     * Tag returned by the spec dialog; the value order_directBuy sends the user straight to
     * ordering.
     */
    private String jumpTag = "cart_to_order";

    /**
     * The last spec selection as JSON, passed to the dialog as its json extra each time it opens.
     */
    private String propsJson = "";

    /**
     * Parsed from the JSON by showProps. buildCartItems reads it, so showProps must run first.
     */
    private List<GoodsPropBean.DataBean> propBeans = new ArrayList<>();
    /**
     * Rebuilt on each showProps call, with one count and id pair for each chosen child.
     */
    private List<GoodsPropItemBean> propItems = new ArrayList<>();

    /**
     * The id goes into the arguments bundle so it survives fragment re-creation; readArguments
     * reads it back.
     */
    public static GoodsInfoFragment newInstance(String id) {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initViews() {
        // Must come first, since requestGoodsDetails sends goodsId; the detail data is rendered
        // later, when setGoodsData is called.
        readArguments();

        loadCartCount();

        requestGoodsDetails();

        bindSlideListener();

    }

    private void bindSlideListener() {
        sv_switch.setOnSlideDetailsListener(this);
    }


    /**
     * With no arguments, goodsId keeps its empty default.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            goodsId = arguments.getString("id");
        }
    }

    /**
     * Must run after bindGoodsInfo, so the adapter starts over an already filled props list.
     */
    private void initRecycler() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ProductPropAdapter(getActivity(), props);
        irc.setAdapter(adapter);
    }

    public void setGoodsData(List<GoodsDetailsBean.DataBean> data) {
        // A null or empty list leaves the stored goods unchanged, but every step below still runs
        // on the state already held.
        if (data != null && data.size() > 0) {
            goods = data;
            if (goods.get(0) != null) {
                if (goods.get(0).getPics() != null && goods.get(0).getPics().size() > 0) {
                    pics.addAll(goods.get(0).getPics());
                }
            }
        }
        // Order matters: pics is filled before initBanner, and bindGoodsInfo fills props and
        // goodsInfoHtml before initRecycler and initPresenter read them.
        initBanner();
        bindGoodsInfo();
        initRecycler();

        initPresenter();

    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    @Override
    public void onSlideStateChanged(SlideDetailsLayout.SlideStatus status) {
        // OPEN means the detail pane is showing, so the back-to-top button appears and the tabs
        // are switched off; any other state reverses both. The host must be a
        // ProductDetailsActivity or the cast throws.
        if (status == SlideDetailsLayout.SlideStatus.OPEN) {
            fab_up_slide.show();
            ((ProductDetailsActivity) getActivity()).setTabsMode(false);
        } else {
            fab_up_slide.hide();
            ((ProductDetailsActivity) getActivity()).setTabsMode(true);
        }
    }

    public void setRedDot(int num) {
        // A count of zero or below hides the badge with INVISIBLE, which keeps its space, but the
        // text is still set.
        if (num > 0) {
            ll_red_dot.setVisibility(View.VISIBLE);
        } else {
            ll_red_dot.setVisibility(View.INVISIBLE);
        }
        tv_red_dot.setText(String.valueOf(num));
    }

    private void bindGoodsInfo() {
        if (goods.size() > 0 && goods.get(0) != null) {
            // Example: price 12.5 with unit m gives ¥12.5 and ¥12.5/m for the span; with a null
            // unit both strings are ¥12.5.
            String newPrice = "¥" + goods.get(0).getPrice();
            String orinalPrice = newPrice + (goods.get(0).getUnit() != null ? "/" + goods.get(0).getUnit() : "");
            tv_new_price.setText(SpanUtil.dotSplitColorSpan(newPrice, orinalPrice,
                    getResources().getColor(R.color._ce000a), getResources().getColor(R.color._999999)));
            String title = goods.get(0).getGoodTitle() != null ? goods.get(0).getGoodTitle() : "";
            tv_goods_title.setText(title);
            String address = goods.get(0).getGoodsSendAddress() != null ? goods.get(0).getGoodsSendAddress() : "";
            tv_goods_address.setText(address);

            if (goods.get(0).getGoodsInfo() != null) {
                goodsInfoHtml = HtmlUtils.fixHtmlContent(goods.get(0).getGoodsInfo());
            }

            // Props are appended, not replaced, so each call adds to whatever the list already
            // holds.
            if (goods.get(0).getProps() != null) {
                props.addAll(goods.get(0).getProps());
            }
        }
    }

    private void initBanner() {
        // Does nothing when the banner view is not bound.
        if (mVPager != null) {
            mVPager.setImages(pics)//设置图片的集合
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)//设置显示的样式
                    .setImageLoader(new GoodsInfoImageLoader(this))
                    .setDelayTime(3000)//设置轮播间隔
                    .start();
            if (mItemNoticeNum != null) {
                mItemNoticeNum.bindBanner(mVPager, pics.size());
                // The page indicator is hidden when there is at most one picture.
                mItemNoticeNum.setVisibility(pics != null && pics.size() <= 1 ? View.GONE : View.VISIBLE);
            }
        }
    }


    public void initPresenter() {
        if (contentFragment == null) {
            contentFragment = ItemDetailWebFragment.newInstance(goodsInfoHtml);
        }
        // commitAllowingStateLoss lets this run even after the state has been saved, at the cost
        // that the change may be lost when the state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_content, contentFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Builds the dialog's extras, falling back to empty image and title when there is no goods
     * record. The final 1 matches the onActivityResult case that reads the dialog's json and tag.
     */
    private void openPropDialog(String tag) {
        String imageUrl = (goods != null && goods.size() > 0 && goods.get(0) != null && goods.get(0).getGoodImages() != null) ? goods.get(0).getGoodImages() : "";

        String title = (goods != null && goods.size() > 0 && goods.get(0) != null && goods.get(0).getGoodTitle() != null) ? goods.get(0).getGoodTitle() : "";

        Intent intent = new Intent();
        intent.putExtra("id", goodsId);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("json", propsJson);
        intent.putExtra("tag", tag);
        ActivityLauncher.startActivity(getActivity(), GoodsPropBottomDialogActivity.class, intent, true, 1);
    }


    private void requestGoodsDetails() {
        // Skipped silently when no presenter is attached.
        if (null != getPresenter()) {
            getPresenter().requestGoodsDetails(goodsId);
        }
    }

    private void loadCartCount() {
        if (getPresenter() != null) {
            getPresenter().requestCartNum();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK returns at once, without refreshing the cart count.
        if (resultCode != FragmentActivity.RESULT_OK) {
            return;
        }
        // Request 1 is the spec dialog and 2 is the login screen; both refresh the cart count at
        // the end, while any other code returns before that.
        switch (requestCode) {
            case 1:
                // The result overwrites the stored selection and tag, and showProps then rebuilds
                // propBeans, which buildCartItems needs.
                propsJson = data.getStringExtra("json");
                jumpTag = data.getStringExtra("tag");
                Log.i("dota", "goodsPropItemJsonStr   GoodsInfoFragment ============" + propsJson);
                showProps(propsJson);

                // For buy-now, the selection becomes cart items serialized with Gson and passed to
                // the order screen with from_where set to 1.
                if (jumpTag.equals("order_directBuy")) {
                    buildCartItems();
                    String json = new Gson().toJson(cartItems);
                    Intent intent = new Intent();
                    intent.putExtra("json", json);
                    intent.putExtra("from_where", 1);
                    ActivityLauncher.startActivity(getActivity(),
                            GoodsOrderActivity.class, intent, false, -1);
                }
                break;
            case 2:
                break;
            default:
                return;
        }
        loadCartCount();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the selection summary from json. For each color level, children with a non-zero
     * count and a non-empty id are listed as name x count; levels with none are skipped, and the
     * groups are separated by semicolons. Empty json leaves propBeans cleared and the text empty.
     */
    public void showProps(String json) {
        propsJson = json;
        if (propBeans != null) {
            propBeans.clear();
        }
        if (propItems != null) {
            propItems.clear();
        }
        StringBuilder propstr = new StringBuilder();

        // Only a non-empty string is parsed; otherwise propBeans stays as the cleared list.
        if (!TextUtils.isEmpty(json)) {
            propBeans = new Gson().fromJson(json, new GoodsInfoDataListTypeToken(this).getType());
        }

        if (propBeans != null && propBeans.size() > 0) {
            // Example: levels A (child X, count 2) and B (child Y, count 0) give formatTags of A
            // with Xx2卷, then a semicolon; B adds nothing.
            for (int i = 0; i < propBeans.get(0).getColors().size(); i++) {
                String levelName = propBeans.get(0).getColors().get(i).getLevelName();
                List<String> items = new ArrayList<>();
                for (int j = 0; j < propBeans.get(0).getColors().get(i).getChilds().size(); j++) {
                    int num = propBeans.get(0).getColors().get(i).getChilds().get(j).getNum();
                    String levelId = propBeans.get(0).getColors().get(i).getChilds().get(j).getId();
                    String levelName1 = propBeans.get(0).getColors().get(i).getChilds().get(j).getLevelName();

                    if (num != 0 && !TextUtils.isEmpty(levelId)) {
                        propItems.add(new GoodsPropItemBean(num, levelId));
                        items.add(levelName1 + "x" + num + "卷");
                    }
                }
                if (items.size() > 0) {
                    propstr.append(TagFormatter.formatTags(levelName, items));
                    propstr.append(";");
                }
                // On the last level, the final character is removed, which is the semicolon after
                // the last group written; when nothing was written the check skips it.
                if (propBeans.get(0).getColors().size() - 1 == i && !TextUtils.isEmpty(propstr.toString())) {
                    propstr.delete(propstr.toString().length() - 1, propstr.toString().length());
                }
            }
        }
        Log.i("dota", "propstr==============" + propstr);
        tv_current_goods.setText(propstr.toString());
    }

    /**
     * Makes one checked cart item for each child with a non-zero count. Color name and id come
     * from the level; count, ids, name and price come from the child; image, title and id come
     * from goods element 0, with goodsId as the fallback id. Example: a level whose children have
     * counts 3 and 0 yields one item.
     */
    private void buildCartItems() {

        if (cartItems != null) {
            cartItems.clear();
        }

        if (propBeans != null && propBeans.size() > 0) {

            for (int i = 0; i < propBeans.get(0).getColors().size(); i++) {
                for (int j = 0; j < propBeans.get(0).getColors().get(i).getChilds().size(); j++) {

                    CartListBean.DataBean cartItem = new CartListBean.DataBean();

                    String colorName = propBeans.get(0).getColors().get(i).getLevelName();
                    String colorId = propBeans.get(0).getColors().get(i).getLevelid();
                    // Without a goods record, image and title are empty and goodsId is used as the
                    // id.
                    boolean hasGoods = goods != null && goods.size() > 0 && goods.get(0) != null;
                    String pictures = hasGoods ? goods.get(0).getGoodImages() : "";
                    String productTitle = hasGoods ? goods.get(0).getGoodTitle() : "";
                    String productId = hasGoods ? goods.get(0).getId() : goodsId;

                    cartItem.setColorname(colorName);
                    cartItem.setFileurl(pictures);
                    cartItem.setColorid(colorId);

                    int num = propBeans.get(0).getColors().get(i).getChilds().get(j).getNum();
                    // The child's level id fills the length field, while its own id becomes
                    // productitemid.
                    String widthId = propBeans.get(0).getColors().get(i).getChilds().get(j).getLevelid();
                    String widthName = propBeans.get(0).getColors().get(i).getChilds().get(j).getLevelName();
                    double price = propBeans.get(0).getColors().get(i).getChilds().get(j).getPrice();
                    String productitemid = propBeans.get(0).getColors().get(i).getChilds().get(j).getId();
                    cartItem.setItemnum(num);
                    cartItem.setLenthid(widthId);
                    cartItem.setLengthname(widthName);
                    cartItem.setItemprice(price);
                    cartItem.setChecked(true);
                    cartItem.setProducttitle(productTitle);
                    cartItem.setId(productId);
                    cartItem.setProductitemid(productitemid);

                    if (num != 0) {
                        cartItems.add(cartItem);
                    }
                }
            }
        }
    }

    public void onViewClicked(View view) {

        // Taps that DoubleClickGuard reports as too fast are ignored.
        if (!DoubleClickGuard.isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_current_goods:
                    openPropDialog("cart_to_order");
                    break;
                case R.id.tv_add_cart:

                    // When the app is not ready, the login screen opens with code 2 and the dialog
                    // is not shown.
                    if (!AppApplication.instance.isReady()) {
                        ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, true, 2);
                        return;
                    }
                    openPropDialog("cart_to_order");

                    break;
                case R.id.ll_pull_up:
                    //查看细节
                    sv_switch.switchToBottom(true);
                    break;
                case R.id.fab_up_slide:
                    //返回商品
                    sv_goods_info.smoothScrollTo(0, 0);
                    sv_switch.switchToTop(true);
                    break;
                case R.id.tv_now_buy:

                    if (!AppApplication.instance.isReady()) {
                        ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, true, 2);
                        return;
                    }
                    // This tag makes onActivityResult go straight to the order screen.
                    openPropDialog("order_directBuy");

                    break;
            }
        }
    }
}
