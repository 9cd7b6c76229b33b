/*
 * A full-width dialog at the bottom of the screen that lets the user pick an address across four
 * levels. Each level is a RecyclerView page in a ViewPager, and the pager's tabs and page count
 * come from tabTitles. onCreate inflates the four pages, attaches an adapter and a click listener
 * to each, and adds a page-change listener that scrolls the shown page to its remembered row.
 * setData can later replace the lists and restore a choice, or reset to a single tab. The
 * package-private fields are shared state that helper listeners in this package read and change,
 * and VillageClickListener reports the finished choice through OnAddressSelectedListener.
 */
package com.galnenia.app.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galnenia.app.R;
import com.galnenia.app.ui.adapter.address.AddressAreaAdapter;
import com.galnenia.app.ui.adapter.address.AddressCityAdapter;
import com.galnenia.app.ui.adapter.address.AddressProvinceAdapter;
import com.galnenia.app.ui.adapter.address.AddressVillageAdapter;
import com.galnenia.app.ui.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerDialog extends Dialog {
    /**
     * Kept from the constructor so onCreate can inflate the four pages and build their layout
     * managers with it.
     */
    private Context context;
    /**
     * Set to true in onCreate. setData's reset branch touches views and adapters only once this is
     * true, and otherwise only rebuilds tabTitles.
     */
    private boolean initialized;
    /**
     * The four inflated pages in level order. TabPagerAdapter indexes this list by the same
     * position it uses for tabTitles, so at most four titles can have a page.
     */
    private List<View> pageViews;
    private ImageView closeButton;

    /**
     * Package-private so listener classes in this package, such as VillageClickListener and
     * AreaPageChangeListener, can reach the views directly.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView provinceRecycler;
    RecyclerView cityRecycler;
    RecyclerView areaRecycler;
    RecyclerView villageRecycler;

    /**
     * provinces keeps the list given to the constructor, while onCreate replaces cities, areas and
     * villages with fresh empty lists.
     */
    List<AddressBean> provinces;  //省份数据
    List<AddressBean.CityBean> cities;  //城市数据
    List<AddressBean.CityBean.AreaBean> areas;   //地区数据
    List<AddressBean.CityBean.AreaBean.VillageBean> villages;     // 街道数据

    AddressProvinceAdapter provinceAdapter;
    AddressCityAdapter cityAdapter;
    AddressAreaAdapter areaAdapter;
    AddressVillageAdapter villageAdapter;
    TabPagerAdapter pagerAdapter;
    OnAddressSelectedListener listener;

    /**
     * Holds one title per visible tab, and its size is the pager's page count. For example, after
     * setData with four indexes there are four pages, and after the null reset there is one.
     */
    List<String> tabTitles = new ArrayList<>();

    //选中的记录定位
    int provinceIndex = -1;
    /**
     * Each xIndex field, provinceIndex included, holds the row last tapped on its level and is -1
     * before any tap. VillageClickListener reads all four to build the positions, ids and names it
     * reports.
     */
    int cityIndex = -1;
    int areaIndex = -1;
    int villageIndex = -1;

    /**
     * Each xSelected field is the row a page scrolls to when shown, and the row whose status flag
     * is cleared when another row on that level is chosen. A value of -1 means none, and scrolling
     * then falls back to row 0.
     */
    int provinceSelected = -1;
    int citySelected = -1;
    int areaSelected = -1;
    int villageSelected = -1;

    /**
     * VillageClickListener calls this listener directly, so it must be set before a village row
     * can be tapped.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        listener = onAddressSelectedListener;
    }

    /**
     * Restores an earlier choice. With provinceList null, it resets to one "请选择" tab. Otherwise indexes needs
     * at least four indexes, valid in the four lists. onCreate must already have run, since views
     * are used unchecked.
     */
    public void setData(List<AddressBean> provinceList, List<AddressBean.CityBean> cityList, List<AddressBean.CityBean.AreaBean> areaList, List<AddressBean.CityBean.AreaBean.VillageBean> villageList, int... indexes) {
        // TabPagerAdapter reads the tabTitles field on each call, so this fresh list takes effect
        // at the next notifyDataSetChanged.
        tabTitles = new ArrayList<>();
        if (provinceList == null) {
            tabTitles.add("请选择");
            if (this.initialized) {
                if (!(this.tabLayout == null || this.viewPager == null)) {
                    // Re-linking the tabs and then notifying the adapter shrinks the pager to the
                    // single title, after which tab 0 is selected explicitly.
                    this.tabLayout.setupWithViewPager(this.viewPager);
                    this.pagerAdapter.notifyDataSetChanged();
                    this.tabLayout.getTabAt(0).select();
                }

                // Clears the mark on the previously tapped province so the row redraws unmarked.
                // The province list itself stays, because the first level remains available.
                if (provinceIndex != -1 && this.provinces != null && this.provinces.size() > 0 && this.provinces.get(provinceIndex) != null) {
                    provinces.get(provinceIndex).setStatus(false);
                }

                // The city's flag is cleared before the list is emptied. Emptying cities happens
                // only inside this check, that is, when a city had been tapped.
                if (cityIndex != -1 && this.cities != null && this.cities.size() > 0 && this.cities.get(cityIndex) != null) {
                    this.cities.get(cityIndex).setStatus(false);
                    cities.clear();
                }

                // areas is emptied whenever it exists, and villages is not touched by this branch.
                if (this.areas != null) {
                    this.areas.clear();
                }

                if (this.provinceAdapter != null) {
                    this.provinceAdapter.notifyDataSetChanged();
                }

                if (cityAdapter != null) {
                    cityAdapter.notifyDataSetChanged();
                }

                if (this.areaAdapter != null) {
                    areaAdapter.notifyDataSetChanged();
                }

                return;
            }
            return;
        }
        // Each tab takes the name of the entry chosen on its level, so indexes[0] to indexes[3]
        // must exist and be in range of their lists before the lists below are stored.
        this.tabTitles.add(provinceList.get(indexes[0]).getName());
        this.tabTitles.add(cityList.get(indexes[1]).getName());
        this.tabTitles.add(areaList.get(indexes[2]).getName());
        this.tabTitles.add(villageList.get(indexes[3]).getName());

        this.provinces = provinceList;
        this.cities = cityList;
        this.areas = areaList;
        this.villages = villageList;

        // The province adapter receives the new list only when its a() result holds items. The
        // city, area and village adapters receive theirs whenever they exist.
        if (this.provinceAdapter != null && this.provinceAdapter.a().size() > 0) {
            this.provinceAdapter.a(this.provinces);
        }

        if (this.cityAdapter != null) {
            this.cityAdapter.a(this.cities);
        }

        if (this.areaAdapter != null) {
            this.areaAdapter.a(this.areas);
        }

        if (this.villageAdapter != null) {
            this.villageAdapter.a(this.villages);
        }

        // These positions drive the scrolling below and in AreaPageChangeListener, and mark which
        // row to clear on the next choice.
        this.provinceSelected = indexes[0];
        this.citySelected = indexes[1];
        this.areaSelected = indexes[2];
        this.villageSelected = indexes[3];

        this.tabLayout.setupWithViewPager(this.viewPager);
        this.pagerAdapter.notifyDataSetChanged();
        // The selected tab is indexes.length - 1. With exactly four indexes that is tab 3, the
        // village level.
        this.tabLayout.getTabAt(indexes.length - 1).select();
        // Each page is scrolled to its selected row, or to row 0 when the value is -1.
        this.provinceRecycler.scrollToPosition(this.provinceSelected == -1 ? 0 : this.provinceSelected);
        this.cityRecycler.scrollToPosition(this.citySelected == -1 ? 0 : this.citySelected);
        this.areaRecycler.scrollToPosition(this.areaSelected == -1 ? 0 : this.areaSelected);
        this.villageRecycler.scrollToPosition(this.villageSelected == -1 ? 0 : this.villageSelected);
    }

    /**
     * Only the province level gets data here. The other three levels start as empty lists in
     * onCreate.
     */
    public AddressPickerDialog(@NonNull Context context, int themeResId, List<AddressBean> list) {
        super(context, themeResId);
        this.provinces = list;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);

        Window window = getWindow();
        initialized = true;
        // Bottom gravity combined with a MATCH_PARENT width makes the dialog a full-width sheet
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        closeButton = (ImageView)findViewById(R.id.iv_btn);

        closeButton.setOnClickListener(new CloseClickListener(this));

        // Four separate inflations of the same layout give four independent pages, each with its
        // own RecyclerView found by the same id.
        View v1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View v2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View v3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View v4 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        provinceRecycler = (RecyclerView)v1.findViewById(R.id.recyclerview);
        cityRecycler = (RecyclerView)v2.findViewById(R.id.recyclerview);
        areaRecycler = (RecyclerView)v3.findViewById(R.id.recyclerview);
        villageRecycler = (RecyclerView)v4.findViewById(R.id.recyclerview);

        // Page order here is the tab order: 0 province, 1 city, 2 area, 3 village. This matches
        // the position switch in AreaPageChangeListener.
        pageViews = new ArrayList<View>();
        pageViews.add(v1);
        pageViews.add(v2);
        pageViews.add(v3);
        pageViews.add(v4);

        // The pager's page count is the current size of tabTitles. That is zero unless setData has
        // already added a title.
        pagerAdapter = new TabPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        //省份列表
        provinceAdapter = new AddressProvinceAdapter(R.layout.item_address, provinces);

        // The province list is shown from the list passed to the constructor.
        provinceRecycler.setAdapter(provinceAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        provinceRecycler.setLayoutManager(linearLayoutManager);
        // Each listener is given the dialog itself so it can read and change the shared index,
        // list and view fields.
        provinceAdapter.a(new ProvinceClickListener(this));

        // 城市列表
        cities = new ArrayList<>();

        // cities, areas and villages are each replaced with an empty list, so their adapters start
        // empty.
        cityAdapter = new AddressCityAdapter(R.layout.item_address, cities);
        LinearLayoutManager linearL2 = new LinearLayoutManager(context);
        cityRecycler.setLayoutManager(linearL2);
        cityRecycler.setAdapter(cityAdapter);
        cityAdapter.a(new CityClickListener(this));

        // 地区列表
        areas = new ArrayList<>();
        areaAdapter = new AddressAreaAdapter(R.layout.item_address, areas);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        areaRecycler.setLayoutManager(linearLayoutManager2);
        areaRecycler.setAdapter(areaAdapter);
        areaAdapter.a(new AreaClickListener(this));

        // 街道列表
        villages = new ArrayList<>();
        villageAdapter = new AddressVillageAdapter(R.layout.item_address, villages);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        villageRecycler.setLayoutManager(linearLayoutManager3);
        villageRecycler.setAdapter(villageAdapter);
        villageAdapter.a(new VillageClickListener(this));

        // Added last, after all four recyclers exist, because this listener scrolls them.
        this.viewPager.addOnPageChangeListener(new AreaPageChangeListener(this));
    }

    /**
     * Page count and titles come from tabTitles, and page views come from pageViews at the same
     * position. The title at position i therefore labels the i-th inflated list.
     */
    class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches a view to its page.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added. The four views are reused when a
            // page returns instead of being inflated again.
            container.removeView(pageViews.get(position));
            Log.e("AreaPickView", "------------destroyItem");
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return pageViews.get(position);
        }
    }

    /**
     * VillageClickListener calls these four methods in the order positions, ids, names, lists.
     * Each call passes four values in province, city, area, village order.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(List<AddressBean> province, List<AddressBean.CityBean> cities, List<AddressBean.CityBean.AreaBean> areas, List<AddressBean.CityBean.AreaBean.VillageBean> villages);

        void onIdsSelected(String... ids);

        void onNamesSelected(String... names);

        void onPositionsSelected(int... position);
    }
}
