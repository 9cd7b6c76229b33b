/*
 * Lets the user pick quantities for each colour and size of one product, then asks the presenter
 * to add the chosen items to the cart. Product data arrives in one of two ways: as JSON in the
 * arguments, which initViews parses, or through setGoodsData after the presenter's load request.
 * Both paths reach bindGoodsData, which fills the tab titles, builds one GoodsPropColorFragment
 * per colour and wires the pager to the tab bar. updateTotals takes fresh data, pushes it to every
 * colour page and recomputes the total count, the total price and the selected-item list. Colours,
 * counts and prices come only from the first DataBean.
 */
package com.galnenia.app.ui.cart.detail.goodsProp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.CanScrollViewPager;
import com.galnenia.app.ui.adapter.TabPagerAdapter;
import com.galnenia.app.ui.bean.GoodsPropBean;
import com.galnenia.app.ui.bean.GoodsPropItemBean;
import com.galnenia.app.ui.cart.detail.GoodsPropBottomDialogActivity;
import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.cart.detail.goodsPropColor.GoodsPropColorFragment;
import com.galnenia.app.util.NumberUtil;
import com.galnenia.app.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropFragment extends BaseFragment<GoodsPropPresenterImpl> implements GoodsPropView, OnTabSelectListener, ViewPager.OnPageChangeListener {
    ImageView iv_head_goods;
    TextView tv_title, tv_priceRange;
    private TabPagerAdapter adapter;
    SlidingTabLayout tablayout;
    CanScrollViewPager viewPager;
    TextView tv_num;
    TextView tv_price;
    Button btn_confirm;
    /**
     * This holds the product data, and only index 0 supplies colours, counts and prices.
     * setGoodsData replaces the list only when the new list is non-empty.
     */
    private List<GoodsPropBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * The list is rebuilt from scratch on each updateTotals call. It holds one entry per size
     * whose count is non-zero and whose id is non-empty.
     */
    private List<GoodsPropItemBean> selectedItems = new ArrayList<>();//选中的属性
    private String goodsId = "";
    private String goodsTitle = "";
    private String imageUrl = "";
    /**
     * This JSON copy of the current data is handed to each colour page and to the host activity.
     * It is serialized again whenever the data or a confirm click changes it.
     */
    private String jsonData = "";
    //存放片段
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles are indexed by colour position in a fixed array of 100 slots. A colour whose
     * entry or level name is null leaves its slot unchanged.
     */
    private String[] colorNames = new String[100];
    private String orderTag = "cart_to_order";

    /**
     * All five values go into the arguments bundle, so they survive fragment re-creation.
     * readArguments reads them back under the same keys, and for every key except the id a null
     * value keeps the default.
     */
    public static GoodsPropFragment newInstance(String id, String title, String image, String json, String tag) {
        GoodsPropFragment goodsPropFragment = new GoodsPropFragment();
        Bundle args = new Bundle();
        args.putString("", id);
        args.putString("title", title);
        args.putString("imageUrl", image);
        args.putString("json", json);
        args.putString("tag", tag);
        goodsPropFragment.setArguments(args);
        return goodsPropFragment;
    }

    /**
     * Only the id is supplied, so jsonData stays empty and initViews asks the presenter to load
     * the properties.
     */
    public static GoodsPropFragment newInstanceByGoodsId(String id) {
        GoodsPropFragment goodsPropFragment = new GoodsPropFragment();
        Bundle args = new Bundle();
        args.putString("", id);
        goodsPropFragment.setArguments(args);
        return goodsPropFragment;
    }

    /**
     * The caller passes a non-empty dataBeans. The method copies each colour's level name into
     * colorNames at that colour's index. It hides the price range in ProductDetailsActivity, shows
     * it in GoodsPropBottomDialogActivity and leaves it unchanged for any other host. It then
     * snapshots the data as JSON and builds the pages and then the pager, in that order.
     */
    private void bindGoodsData() {
        if (dataBeans.get(0).getColors() != null) {
            for (int i = 0; i < dataBeans.get(0).getColors().size(); i++) {
                if (dataBeans.get(0).getColors().get(i) != null) {
                    if (dataBeans.get(0).getColors().get(i).getLevelName() != null) {
                        colorNames[i] = dataBeans.get(0).getColors().get(i).getLevelName();
                    }
                }
            }
        }
        if (getActivity() instanceof ProductDetailsActivity) {
            tv_priceRange.setVisibility(View.GONE);
        } else if (getActivity() instanceof GoodsPropBottomDialogActivity) {
            tv_priceRange.setVisibility(View.VISIBLE);
        }
        tv_priceRange.setText(dataBeans.get(0).getPriceRange() + "");
        // Serializing must come before createColorFragments, because that method gives this JSON
        // to each page it creates.
        jsonData = new Gson().toJson(dataBeans);
        //创建viewpager的片段
        createColorFragments();
        setupViewPager();

    }

    /**
     * The adapter is created only on the first call, and later calls attach the same adapter
     * again. If either view is missing, nothing is attached.
     */
    private void setupViewPager() {
        //1.为viewpager设置Adapter
        if (adapter == null) {
            adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, colorNames);
        }
        if (viewPager != null && tablayout != null) {
            viewPager.setAdapter(adapter);
            //2.将SlidingTabLayout和Viewpager关联
            viewPager.setOffscreenPageLimit(fragments.size());
            tablayout.setViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Sends the selection that updateTotals last built, along with the goods id. Nothing happens
     * if no presenter is attached.
     */
    private void submitOrder() {
        if (getPresenter() != null) {
            getPresenter().addToCart(selectedItems, goodsId);
        }
    }

    /**
     * Appends one page per colour, each given the full JSON and its own colour index. The list is
     * only appended to and is never cleared here.
     */
    private void createColorFragments() {
        if (dataBeans.get(0) != null && dataBeans.get(0).getColors() != null && dataBeans.get(0).getColors().size() > 0) {
            for (int i = 0; i < dataBeans.get(0).getColors().size(); i++) {
                fragments.add(GoodsPropColorFragment.newInstance(jsonData, i));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_prop;
    }

    /**
     * A null or empty list is ignored, leaving the current data and pages as they are.
     */
    public void setGoodsData(List<GoodsPropBean.DataBean> dataBeans) {
        if (dataBeans != null && dataBeans.size() > 0) {
            this.dataBeans = dataBeans;
            bindGoodsData();
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap moves the pager here, and onPageSelected does the reverse after a swipe.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    /**
     * Replaces the data, pushes it to every colour page, then walks each size of each colour of
     * the first DataBean. Each size adds its num to the count, and adds price times num to the
     * total through NumberUtil.addFormatted. For example, sizes with num 2 at price 10.5 and num 1
     * at price 3.0 give a count of 3 and a total of 24.0. A size with a non-zero num and a
     * non-empty id also becomes a selected item.
     */
    public void updateTotals(List<GoodsPropBean.DataBean> dataBeans, int position) {
        this.dataBeans = dataBeans;
        // Clearing first makes the list reflect only the data passed to this call.
        selectedItems.clear();
        jsonData = new Gson().toJson(this.dataBeans);
        //修改fragment信息
        for (int i = 0; i < fragments.size(); i++) {
            ((GoodsPropColorFragment) fragments.get(i)).setProps(this.dataBeans);
        }
        int totalNum = 0;
        Double totalprice = 0.0;
        // Null or empty data leaves both totals at zero.
        if (this.dataBeans != null && this.dataBeans.size() > 0) {
            for (int i = 0; i < this.dataBeans.get(0).getColors().size(); i++) {
                for (int j = 0; j < this.dataBeans.get(0).getColors().get(i).getChilds().size(); j++) {
                    if (this.dataBeans.get(0).getColors().get(i).getChilds().get(j) != null) {
                        totalNum += this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getNum();
                        // The price multiplied by the quantity for this size is added to the
                        // running total.
                        totalprice = NumberUtil.addFormatted(totalprice, this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getPrice() * this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getNum());
                        if (this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getNum() != 0) {
                            if (!TextUtils.isEmpty(this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getId())) {
                                selectedItems.add(new GoodsPropItemBean(this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getNum(),
                                        this.dataBeans.get(0).getColors().get(i).getChilds().get(j).getId()));
                            }
                        }
                    }
                }
            }
        }
        // twoColorSpan receives the bare count, the full label and both colours, and the price
        // text gets the second colour.
        String strNum = "共" + totalNum + "卷";
        // The total is shown as Double's string form, for example 24.0.
        String totalMoney = totalprice + "";
        int color1 = getResources().getColor(R.color._999999);
        int color2 = getResources().getColor(R.color._ce000a);
        tv_num.setText(SpanUtil.twoColorSpan(String.valueOf(totalNum), strNum, color1, color2));
        tv_price.setText(SpanUtil.colorSpan(totalMoney, color2));
    }


    /**
     * Ends the host screen's loading dialog, if it shows one.
     */
    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * A null or empty title keeps the current text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
    }

    /**
     * JSON found in the arguments is parsed, totalled and then bound. Because updateTotals runs
     * before bindGoodsData creates any page, its setProps loop finds no pages on this path and
     * only computes totals. Without JSON, the presenter loads the data, which arrives later
     * through setGoodsData. Listeners are attached on both paths.
     */
    @Override
    protected void initViews() {
        readArguments();
        if (!TextUtils.isEmpty(jsonData)) {
            dataBeans = new Gson().fromJson(jsonData, new GoodsPropDataListTypeToken(this).getType());
            updateTotals(dataBeans, 0);//计算总数量和总价
            bindGoodsData();
        } else {
            requestGoodsProp();
        }

        bindListeners();
    }

    private void bindListeners() {
        tablayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * This must run after the views are bound, because it writes to tv_title and iv_head_goods.
     * goodsId takes whatever the bundle holds, null included, while the other keys are copied only
     * when they are non-null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            goodsId = args.getString("");
            if (args.getString("title") != null) {
                goodsTitle = args.getString("title");
            }
            if (args.getString("imageUrl") != null) {
                imageUrl = args.getString("imageUrl");
            }
            if (args.getString("json") != null) {
                jsonData = args.getString("json");
            }
            if (args.getString("tag") != null) {
                orderTag = args.getString("tag");
            }
        }
        if (!TextUtils.isEmpty(goodsTitle)) {
            tv_title.setText(goodsTitle);
        }
        // Without an image URL, the header image is hidden rather than left empty.
        if (!TextUtils.isEmpty(imageUrl)) {
            iv_head_goods.setVisibility(View.VISIBLE);
            com.aspsine.irecyclerview.e.a_2.a(getActivity(), iv_head_goods, imageUrl);
        } else {
            iv_head_goods.setVisibility(View.GONE);
        }
    }

    /**
     * The request is skipped when no presenter is attached, and in that case no data arrives.
     */
    private void requestGoodsProp() {
        if (getPresenter() != null) {
            getPresenter().loadGoodsProp(goodsId);
        }
    }

    /**
     * Hands jsonData to the host activity: GoodsPropBottomDialogActivity gets it through
     * returnResult and ProductDetailsActivity through updateGoodsInfo. Any other host gets
     * nothing.
     */
    public void initPresenter() {
        if (getActivity() instanceof GoodsPropBottomDialogActivity) {
            ((GoodsPropBottomDialogActivity) getActivity()).returnResult(jsonData);
        } else if (getActivity() instanceof ProductDetailsActivity) {
            ((ProductDetailsActivity) getActivity()).updateGoodsInfo(jsonData);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar on whichever page a swipe reaches.
        tablayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /*事件监听*/
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // jsonData is refreshed from the current data before the add-to-cart call. Only
                // the two product host activities trigger submitOrder.
                jsonData = new Gson().toJson(dataBeans);
                if (getActivity() instanceof GoodsPropBottomDialogActivity || getActivity() instanceof ProductDetailsActivity)
                    submitOrder();
                break;
            default:
                break;
        }
    }

}
