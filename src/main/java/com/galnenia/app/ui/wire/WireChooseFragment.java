/*
 * Screen that lists the goods matching the chosen filter conditions, with paging and
 * pull-to-refresh. initViews sets up the list and toolbar, starts the condition and goods
 * requests, and binds listeners. The presenter answers through showSearchConditions, showGoods or
 * showError. Tapping a condition tab opens a WireChoosePopup; its WireFilterCallback, like
 * onConditionSelected, rebuilds levelIds and brandIds from searchConditions and reloads from page
 * 1. page, levelIds and brandIds are shared state that loadGoods reads, so callers set them before
 * calling it. onRefresh resets page to 1 and onLoadMore increments it.
 */
package com.galnenia.app.ui.wire;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.custom.HorizontalListView;
import com.galnenia.app.custom.popup.WireChoosePopup;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.adapter.WireChooseAdapter;
import com.galnenia.app.ui.adapter.WireConditionAdapter;
import com.galnenia.app.ui.navigation.LevelIdUtils;
import com.galnenia.app.ui.bean.WireListBean;
import com.galnenia.app.ui.bean.WireSearchConditionBean;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 按条件筛选选购商品的页面
 */
public class WireChooseFragment extends BaseFragment<WirePresenter> implements WireView, com.aspsine.irecyclerview.OnRefreshListener,
		com.aspsine.irecyclerview.OnLoadMoreListener {

	/**
	 * These view fields are filled by WireChooseFragment_ViewBinding and set back to null by its
	 * unbind.
	 */
	TextView tv_title_toolbar_fragment;
	TextView tv_right_toolbar_fragment;
	LinearLayout ll_fragment_container;
	HorizontalListView horizontal_listView;
	IRecyclerView irc;
	LoadingTip loadedTip;
	/**
	 * Package-private because WireItemClickListener reads it to find the clicked goods id.
	 */
	WireChooseAdapter listAdapter;
    /**
     * Replaced by a new popup on every tab tap.
     */
    private WireChoosePopup filterDialog;
	/**筛选条件*/
	List<WireSearchConditionBean.DataBean> searchConditions=new ArrayList<WireSearchConditionBean.DataBean>();
	/**筛选的结果--商品信息*/
	private List<WireListBean.DataBean> goodsList=new ArrayList<WireListBean.DataBean>();
	/**筛选条件的Adapter*/
	private WireConditionAdapter horizontalAdapter;
	/**默认获取第一页的数据*/
    int page=1;
	/**
	 * Grows by 10 each time showGoods receives a non-empty page.
	 */
	private int pageSize=10;
	/**总共有多少数据*/
	private int totalCount=0;
	/**选中的类别条件id*/
	String levelIds = "";
	/**选中的品牌条件id*/
	String brandIds = "";
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_wire_choose;
	}

	/**
	 * 点击筛选几种（不同类别）的条件 进入筛选的popup
	 * @param position
	 */
	void  showFilterDialog(int position){
		// The cast requires the fragment to be hosted by MainActivity. position comes from
		// WireTabClickListener and indexes searchConditions, the same list the tab adapter was
		// built from.
		filterDialog = new WireChoosePopup((MainActivity)getActivity(),searchConditions.get(position));
		filterDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		JMMIAgent.showAsDropDown(filterDialog, horizontal_listView);
		// The listener keeps position, so the popup's selection is written back to the group that
		// was tapped.
		filterDialog.setOnSelectListener(new WireFilterCallback(this, position));

	}
	/**
	 * 初始化RecyclerView
	 */
	private void initRecyclerView(){
		 irc.setLayoutManager(new LinearLayoutManager(getActivity()));
		 // Must exist before bindListeners and showGoods, which both call into listAdapter.
		 listAdapter = new WireChooseAdapter(getActivity(), goodsList);
		listAdapter.a(new com.aspsine.irecyclerview.a.c_2());
		 irc.setAdapter(listAdapter);
	}

	/**
	 * 初始化最上方的几种条件
	 */
	private void initHorizontalList(){
		// Runs only from showSearchConditions, so the tab row has no adapter until the first
		// condition load succeeds.
		horizontalAdapter=new WireConditionAdapter(getActivity(),searchConditions);
		horizontal_listView.setAdapter(horizontalAdapter);
	}

	/**
	 * 设置监听
	 */
	private void bindListeners(){
		irc.setOnRefreshListener(this);
		irc.setOnLoadMoreListener(this);

		listAdapter.a(new WireItemClickListener(this));

		// 点击了某一种条件，弹出它的子条件
		horizontal_listView.setOnItemClickListener(new WireTabClickListener(this));
	}
   // 向服务器请求商品列表
	final void loadGoods(){
		// The user id is read from SpUtil on every call and defaults to an empty string; the cast
		// requires the stored value to be a String.
		String userId= (String) SpUtil.get("userid","");
		// With no presenter attached the request is skipped and the list keeps its current state.
		if(getPresenter()!=null){
		getPresenter().loadGoods(userId,page,levelIds,brandIds);
		}
	}
   // 向服务器请求筛选条件
	private void loadSearchConditions(){
		if(getPresenter()!=null){
		getPresenter().loadSearchConditions();
		}
	}

	@Override
	protected IView getMvpView() {
		return this;
	}

	/**
	 * 加载筛选条件成功后的数据处理
	 * @param dataBeenList
	 */
	public void showSearchConditions(List<WireSearchConditionBean.DataBean> dataBeenList) {
			// Replaces the groups of an earlier load, then rebuilds the adapter.
			searchConditions.clear();
			// WireSearchConditionCallback calls this path only with non-null data; a null list
			// would throw here.
			searchConditions.addAll(dataBeenList);
			 initHorizontalList();
	}

	/**
	 * 加载商品数据成功后的数据处理
	 * @param dataBeenList
	 */
	public void showGoods(List<WireListBean.DataBean> dataBeenList, int allCount) {
		   totalCount=allCount;
		   // An empty or null result on page 1 clears listAdapter.b(), so a filter with no matches
		   // empties the list. On later pages nothing is changed in this branch.
		   if(dataBeenList==null||dataBeenList.size()<=0){
				if(page==1){
					listAdapter.b().clear();
				}
			}else {
				pageSize+=10;
				// Branches on listAdapter.c().a(). onRefresh and onConditionSelected call
				// c().a(true) before their requests, and onLoadMore calls c().a(false).
				if (listAdapter.c().a()) {
					//刷新时替换数据
					irc.setRefreshing(false);
					listAdapter.b(dataBeenList);
				} else {
					if (dataBeenList.size() > 0) {
						irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
						listAdapter.a(dataBeenList);
					} else {
						irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
					}
				}
			}
			// Decided from listAdapter.d() after the update rather than from this page. For
			// example, an empty page 3 after twenty items have loaded still takes the else branch
			// and keeps the list visible.
			if (listAdapter.d()<=0){
				irc.setVisibility(View.GONE);
				loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
				loadedTip.setEmptyResource(R.drawable.img_kongbai);
				irc.setRefreshEnabled(false);
				irc.setLoadMoreEnabled(false);
			}else{
				irc.setVisibility(View.VISIBLE);
				loadedTip.setVisibility(View.GONE);
				// Load-more is turned off and a no-more toast is shown when the server reports no
				// total or this page was empty. A null list with allCount above 0 falls to the
				// else branch and leaves load-more on.
				if(allCount<=0||(dataBeenList!=null&&dataBeenList.size()<=0)){
					irc.setRefreshEnabled(true);
					irc.setLoadMoreEnabled(false);
					JMMIAgent.showToast(Toast.makeText(getActivity(),getResources().getString(R.string.no_more),Toast.LENGTH_SHORT));
				}else{
					irc.setRefreshEnabled(true);
					irc.setLoadMoreEnabled(true);
				}
			}
	}


	public void showError(String msg) {
		listAdapter.a();
		irc.setVisibility(View.GONE);
		irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		// The list is hidden and the loading tip shows msg instead, whichever page was being
		// loaded.
		loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
		loadedTip.setTips(msg);
	}



	@Override
	protected void initViews() {
		// initRecyclerView runs first because bindListeners and showGoods use listAdapter. Both
		// requests are started before the listeners are bound.
		initRecyclerView();
		setupToolbar();
		loadSearchConditions();
		loadGoods();
		bindListeners();
	}

   // 头栏的设置:设置标题并隐藏右侧按钮
	private void setupToolbar(){
		tv_title_toolbar_fragment.setText(getResources().getString(R.string.wire_choose));
	    tv_right_toolbar_fragment.setVisibility(View.GONE);
	}

	/**
	 * 选中某个子条件后，从第一页重新请求商品
	 * @param groupPosition
	 * @param childPosition
	 */
	public void  onConditionSelected(int groupPosition,int childPosition){
		// The loop only locates groupPosition. It marks that child checked without clearing the
		// group's other children, so earlier picks stay set. A groupPosition outside the list
		// matches nothing, but the ids are still rebuilt and goods reloaded.
		for(int i=0;i<searchConditions.size();i++){
			if(i==groupPosition){
				searchConditions.get(groupPosition).getChilds().get(childPosition).setChecked(true);
				break;
			}
		}
		// Both id strings are recomputed from the whole searchConditions list, not only from the
		// changed group.
		levelIds = LevelIdUtils.getLevelIds(searchConditions);
		brandIds = LevelIdUtils.getBrandLevelIds(searchConditions);
		listAdapter.c().a(true);
		// Reset so that the new filter starts from the first page instead of the current one.
		page=1;
		loadGoods();

	}


	@Override
	public void onLoadMore(View view){
		listAdapter.c().a(false);
		irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
		irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
		// Incremented before loadGoods reads it, so after page 2 has loaded this requests page 3.
		// showError does not roll it back if that request fails.
		page++;
		loadGoods();

	}


	@Override
	public void onRefresh() {
		listAdapter.c().a(true);
		irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
		// Set back to 1 so that a refresh asks for the first page again.
		page=1;
		loadGoods();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
