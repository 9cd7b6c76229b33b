/*
 * Builds the home screen as one RecyclerView made of stacked single-item sections, each a delegate
 * from this package that binds its own nested list or carousel. initViews clears every data list,
 * asks the presenter for banners, brands, cards, search conditions and recommended goods, and
 * parses two cable trees from JSON, then builds the sections in display order. Delegates read the
 * package-private lists and store the adapters they create back into this fragment; the show
 * methods append incoming data to those lists and push the list to an adapter when one exists.
 */
package com.galnenia.app.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.a_2;
import com.alibaba.android.vlayout.a.e_2;
import com.alibaba.android.vlayout.a.g;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.BannerAdapter;
import com.galnenia.app.ui.adapter.BrandsAdapter;
import com.galnenia.app.ui.adapter.CableListAdapter;
import com.galnenia.app.ui.adapter.HomeCardAdapter;
import com.galnenia.app.ui.adapter.RecommendGoodsAdapter;
import com.galnenia.app.ui.adapter.SearchConditionAdapter;
import com.galnenia.app.ui.bean.CableListBean;
import com.galnenia.app.ui.bean.HomeBean;
import com.galnenia.app.ui.bean.HomeBrandsBean;
import com.galnenia.app.ui.bean.HomeCardBean;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.galnenia.app.util.AssetJsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Section adapters in on-screen order; addDelegates fills it and the whole list goes to
     * delegateAdapter at the end of initRecyclerView.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> delegates;

    /**
     * Key passed to loadBanners; nothing in this class reassigns it.
     */
    private String rootId = "0";

    /**
     * These fields are set by the cable loaders, the show methods and the delegates'
     * onBindViewHolder. showBanners, showBrands and showCards refresh only a non-null adapter,
     * while showWires and showWireSearch create one when it is null.
     */
    CableListAdapter cableAdapter;
    CableListAdapter cableTzAdapter;
    HomeCardAdapter cardAdapter;
    BrandsAdapter brandsAdapter;
    RecommendGoodsAdapter wireAdapter;
    BannerAdapter bannerAdapter;
    SearchConditionAdapter wireSearchAdapter;

    /**
     * loadData empties these lists; each show call then adds its section's data to them.
     */
    List<HomeBean.DataBean> banners = new ArrayList<>();
    List<HomeBrandsBean.DataBean> brands = new ArrayList<>();
    List<HomeCardBean.DataBean> cards = new ArrayList<>();
    /**
     * Child rows of the first cable asset, those whose parentID is not "0"; used only to group
     * them under cableCategories.
     */
    private List<CableListBean.CableTypeBean> cableTypes = new ArrayList<>();
    /**
     * Top-level rows of that asset, each carrying its children once loadCableTypes finishes;
     * RecommendGridDelegate shows them.
     */
    List<CableListBean> cableCategories = new ArrayList<>();
    /**
     * The same pair for the second cable asset, filled by loadCableTzTypes and shown by
     * CableListDelegate.
     */
    private List<CableListBean.CableTypeBean> cableTzTypes = new ArrayList<>();
    List<CableListBean> cableTzCategories = new ArrayList<>();
    List<WireSearchConditionBean.DataBean> wireSearchItems = new ArrayList<>();
    List<WireListBean.DataBean> wires = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    /**
     * Clearing comes first because every show method appends; the lists live on the fragment
     * object, so a second run without it would show each section's data twice.
     */
    private void loadData() {
        // The tab pager destroys this view when the page leaves and initViews runs again on its
        // return, so every section starts empty and loads afresh.
        for (List<?> list : Arrays.asList(banners, brands, cards, cableTypes, cableCategories, cableTzTypes, cableTzCategories, wireSearchItems, wires)) {
            list.clear();
        }
        // initPresenter requests banners, getCachedPresenter requests brands and bindPresenter
        // requests cards; each does nothing when getPresenter returns null.
        initPresenter();

        getCachedPresenter();

        bindPresenter();

        loadCableTypes();

        loadCableTzTypes();

        requestWireSearch();

        requestWires();
    }

    public void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().loadBanners(rootId);
        }
    }

    public void getCachedPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestBrands();
        }
    }

    public void bindPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestCards();
        }
    }

    /**
     * Turns the flat JSON array named by the cable_type_data_json string into a two-level tree. If
     * readJsonArray returns null, an empty array stands in, so both lists stay empty and the
     * adapter still receives a list.
     */
    private void loadCableTypes() {
        JSONArray json = AssetJsonUtil.readJsonArray(getResources().getString(R.string.cable_type_data_json), getActivity());
        if (json == null) {
            json = new JSONArray();
        }
        for (int i = 0; i < json.length(); i++) {
            CableListBean.CableTypeBean item = new CableListBean.CableTypeBean();
            item.setParentID(json.optJSONObject(i).optString("parentID"));
            item.setId(json.optJSONObject(i).optString("id"));
            item.setLevelType(json.optJSONObject(i).optString("levelType"));
            item.setLEVEL(json.optJSONObject(i).optString("LEVEL"));
            item.setCategoryID(json.optJSONObject(i).optString("categoryID"));
            item.setOrderNum(json.optJSONObject(i).optString("orderNum"));
            item.setCategoryModel(json.optJSONObject(i).optString("categoryModel"));
            item.setCanMult(json.optJSONObject(i).optString("canMult"));
            // Each row lands in exactly one list: children when parentID is not "0", categories
            // when it is.
            if (!item.getParentID().equals("0")) {
                cableTypes.add(item);
            }

            if (item.getParentID().equals("0")) {
                // A category keeps only categoryID and id; its id is what child rows' parentID is
                // matched against below.
                CableListBean bean = new CableListBean();
                bean.setCategoryID(item.getCategoryID());
                bean.setId(item.getId());
                cableCategories.add(bean);
            }
        }

        // Groups children under their parent in asset order: categories with ids 1 and 2 and
        // children with parentIDs 1, 2, 1 give category 1 two children and category 2 one. A child
        // whose parentID matches no category stays in cableTypes but appears under none.
        for (int i = 0; i < cableCategories.size(); i++) {
            List<CableListBean.CableTypeBean> data = new ArrayList<>();
            for (int j = 0; j < cableTypes.size(); j++) {
                if (cableTypes.get(j).getParentID().equals(cableCategories.get(i).getId())) {
                    data.add(cableTypes.get(j));
                }
            }
            if (cableCategories.size()>0) {
                cableCategories.get(i).setData(data);
            }
        }
        // Created here only if no adapter exists yet, as on the first run before
        // RecommendGridDelegate binds; otherwise the existing adapter gets the rebuilt list
        // through setCables.
        if (cableAdapter == null) {
            cableAdapter = new CableListAdapter(getActivity(), cableCategories);
        }
        cableAdapter.setCables(cableCategories);
    }

    /**
     * Same parsing and grouping as loadCableTypes, reading cable_type_data_tz_json into
     * cableTzTypes and cableTzCategories; a change to the row format has to be made in both
     * methods.
     */
    private void loadCableTzTypes() {
        JSONArray json = AssetJsonUtil.readJsonArray(getResources().getString(R.string.cable_type_data_tz_json), getActivity());
        if (json == null) {
            json = new JSONArray();
        }
        for (int i = 0; i < json.length(); i++) {
            CableListBean.CableTypeBean item = new CableListBean.CableTypeBean();
            item.setParentID(json.optJSONObject(i).optString("parentID"));
            item.setId(json.optJSONObject(i).optString("id"));
            item.setLevelType(json.optJSONObject(i).optString("levelType"));
            item.setLEVEL(json.optJSONObject(i).optString("LEVEL"));
            item.setCategoryID(json.optJSONObject(i).optString("categoryID"));
            item.setOrderNum(json.optJSONObject(i).optString("orderNum"));
            item.setCategoryModel(json.optJSONObject(i).optString("categoryModel"));
            item.setCanMult(json.optJSONObject(i).optString("canMult"));
            if (!item.getParentID().equals("0")) {
                cableTzTypes.add(item);
            }

            if (item.getParentID().equals("0")) {
                CableListBean bean = new CableListBean();
                bean.setCategoryID(item.getCategoryID());
                bean.setId(item.getId());
                cableTzCategories.add(bean);
            }
        }

        for (int i = 0; i < cableTzCategories.size(); i++) {
            List<CableListBean.CableTypeBean> data = new ArrayList<>();
            for (int j = 0; j < cableTzTypes.size(); j++) {
                if (cableTzTypes.get(j).getParentID().equals(cableTzCategories.get(i).getId())) {
                    data.add(cableTzTypes.get(j));
                }
            }
            if (cableTzCategories.size() > 0) {
                cableTzCategories.get(i).setData(data);
            }
        }
        if (cableTzAdapter == null) {
            cableTzAdapter = new CableListAdapter(getActivity(), cableTzCategories);
        }
        cableTzAdapter.setCables(cableTzCategories);
    }

    /**
     * Dereferences recyclerView, which must already be bound; delegates must be complete before
     * they are handed over on the last line.
     */
    private void initRecyclerView() {
        //init delegate adapter
        delegates = new LinkedList<>();

        //init VirtualLayoutManager & Bind to RecyclerView
        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A pool private to this list, allowing 20 recycled views of type 0 instead of
        // RecyclerView's default of five; other types keep the default.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        //add delegates
        addDelegates();
        //set view adapter
        delegateAdapter.b(delegates);
    }

    //添加delegate，这里区分了每个section的类型
    private void addDelegates() {
        // Call order is screen order: banner, icon grid, brands, cards, the recommend grid, the
        // cable list, search conditions and wires. Every section after the icon grid except the
        // cable list is preceded by a title row.
        addBanner();
        addIconGrid();
        addBrands();
        addCardList();
        addRecommend();
        addCableList();
        addWireSearch();
        addWires();
    }

    private void addWires() {
        addTitle(7);
        // Body view types 3 to 10 are each used by one section; RecyclerView recycles views by
        // type, so a reused number would hand one section's view to another's layout.
        WireGridDelegate adapter = new WireGridDelegate(this, getActivity(), new g(), R.layout.view_vlayout_recycler, 1, 10);
        delegates.add(adapter);
    }

    private void addRecommend() {
        addTitle(5);
        RecommendGridDelegate adapter = new RecommendGridDelegate(this, getActivity(), new g(), R.layout.view_vlayout_recycler, 1, 7);
        delegates.add(adapter);
    }

    private void addCableList() {
        CableListDelegate adapter = new CableListDelegate(this, getActivity(), new g(), R.layout.view_vlayout_recycler, 1, 8);
        delegates.add(adapter);
    }

    //添加滚动banner
    private void addBanner() {
        BannerDelegate adapter = new BannerDelegate(this, getActivity(), new g(), R.layout.view_vlayout_banner, 1, 3);
        delegates.add(adapter);
    }

    private void addBrands() {
        addTitle(3);
        BrandsDelegate adapter = new BrandsDelegate(this, getActivity(), new g(), R.layout.view_vlayout_recycler, 1, 5);
        delegates.add(adapter);
    }

    private void addCardList() {
        addTitle(4);
        CardListDelegate adapter = new CardListDelegate(this, getActivity(), new g(), R.layout.view_vlayout_recycler, 1, 6);
        delegates.add(adapter);
    }

    //添加Icon列表
    private void addIconGrid() {
        a_2 gridLayoutHelper = new e_2(4);
        gridLayoutHelper.d(-1);
        // IconGridDelegate indexes the AppConfig icon arrays by position, so with a count of 4
        // both arrays need at least four entries.
        IconGridDelegate adapter = new IconGridDelegate(this, getActivity(), gridLayoutHelper, R.layout.view_vlayout_grid, 4, 4);
        delegates.add(adapter);
    }

    private void addWireSearch() {
        addTitle(6);
        WireSearchDelegate adapter = new WireSearchDelegate(this, getActivity(), new g(), R.layout.view_vlayout_recycler, 1, 9);
        delegates.add(adapter);
    }

    //添加标题
    private void addTitle(int viewType) {
        // Only the viewType argument differs between title rows, so it is the one value a title
        // has to tell its section apart; addTitle is called with 3 to 7.
        HomeSectionAdapter adapter = new HomeSectionAdapter(this, getActivity(), new g(), R.layout.view_vlayout_title, 1, 1, viewType);
        delegates.add(adapter);
    }

    @Override
    protected void initViews() {
        // Data comes first so the cable lists are filled before any section binds; presenter
        // results that come later reach the sections through the show methods.
        loadData();

        initRecyclerView();
    }

    /**
     * Null or empty data leaves banners unchanged but still refreshes a non-null adapter; data
     * added before the banner row binds is in the list BannerDelegate hands to its new adapter.
     */
    public void showBanners(List<HomeBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            banners.addAll(data);
        }
        if (bannerAdapter != null) {
            bannerAdapter.setBanners(banners);
        }
    }

    /**
     * Same append-then-refresh steps as showBanners, for the brands grid.
     */
    public void showBrands(List<HomeBrandsBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            brands.addAll(data);
        }
        if (brandsAdapter!=null) {
            brandsAdapter.setBrands(brands);
        }
    }

    /**
     * Takes at most the first eight cards of each response: 12 incoming add indices 0 to 7, while
     * 5 are added whole. The cap is per call, so repeated calls keep appending.
     */
    public void showCards(List<HomeCardBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            if (data.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    cards.add(data.get(i));
                }
            } else {
                cards.addAll(data);
            }
        }
        if (cardAdapter != null) {
            cardAdapter.setData(cards);
        }

    }

    /**
     * Unlike showBanners, this creates a RecommendGoodsAdapter when none exists; WireGridDelegate
     * replaces it with its own when the wire row binds.
     */
    public void showWires(List<WireListBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            wires.addAll(data);
        }
        if (wireAdapter == null) {
            wireAdapter = new RecommendGoodsAdapter(getActivity(), wires);
        }
        wireAdapter.setItems(wires);
    }

    /**
     * Adds every element except the last: a response of 4 conditions adds indices 0, 1 and 2, and
     * a one-element response adds nothing.
     */
    public void showWireSearch(List<WireSearchConditionBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (i != data.size() - 1) {
                    wireSearchItems.add(data.get(i));
                }
            }
        }
        // Created if missing, as in showWires; WireSearchDelegate installs its own adapter on
        // bind.
        if (wireSearchAdapter == null) {
            wireSearchAdapter = new SearchConditionAdapter(getActivity(), wireSearchItems);
        }
        wireSearchAdapter.setConditions(wireSearchItems);
    }

    private void requestWires() {
        if (getPresenter() != null) {
            getPresenter().requestRecommendGoods();
        }
    }

    private void requestWireSearch() {
        if (getPresenter() != null) {
            getPresenter().requestSearchConditions();
        }
    }
}
