/*
 * Shows the user's cable enquiries in a refreshable list. initViews builds the adapter and toolbar
 * and asks EnquiryPresenter for page one; results return through showList or showError. onResume
 * and pull-to-refresh both reset pageNumber to 1 and reload. The two add entries open the
 * add-enquiry screen when the application reports ready, and the login screen otherwise.
 */
package com.galnenia.app.ui.enquiry;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.base.BaseFragment;
import com.galnenia.app.base.IView;
import com.galnenia.app.ui.adapter.InquiryDetailsAdapter;
import com.galnenia.app.ui.bean.InquiryDetailsBean;
import com.galnenia.app.ui.enquiry.add.AddEnquiryCableActivity;
import com.galnenia.app.ui.login.LoginActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;
import com.galnenia.app.util.SpUtil;
import com.galnenia.app.utils.loading.LoadingTip;

import java.util.ArrayList;
import java.util.List;

public class EnquiryCableFragment extends BaseFragment<EnquiryPresenter> implements EnquiryView, com.aspsine.irecyclerview.OnRefreshListener, com.aspsine.irecyclerview.OnLoadMoreListener {


    TextView tv_title_toolbar_fragment;
    TextView tv_right_toolbar_fragment;
    IRecyclerView irc;
    LoadingTip loadedTip;
    LinearLayout ll_add_new_cable_enquiry;
    private InquiryDetailsAdapter adapter;
    /**
     * Backing list given to the adapter when it is created.
     */
    private List<InquiryDetailsBean.DataBean> cableList = new ArrayList<>();
    /**
     * Page passed to the presenter. It is reset to 1 on every refresh, and showList clears the
     * adapter for an empty result only while it is 1.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Handed to InquiryDetailsAdapter as its source tag.
     */
    private String sourceTag = "from_tab_inquiry";


    private void initRecycler() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new InquiryDetailsAdapter(getActivity(), cableList, sourceTag);
        adapter.a(new com.aspsine.irecyclerview.a.c_2());
        irc.setAdapter(adapter);
    }

    private void initRefresh() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void loadData() {

        // Falls back to an empty string when no user id is stored, and the request is still made
        // with that value.
        String userId = (String) SpUtil.get("userid", "");
        // No request is made while no presenter is attached.
        if (getPresenter() != null) {
            getPresenter().fetchInquiries(userId, pageNumber);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enquiry_cable;
    }

    @Override
    protected IView getMvpView() {
        return this;
    }

    private void initToolbar() {
        tv_title_toolbar_fragment.setText(getResources().getString(R.string.cable_enquiry));
        tv_right_toolbar_fragment.setText(getResources().getString(R.string.add_new_cable_enquiry));
        tv_right_toolbar_fragment.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        initRecycler();
        initToolbar();
        // The first load is requested before the refresh and load-more listeners are attached.
        loadData();

        initRefresh();

    }


    @Override
    public void onLoadMore(View loadMoreView) {
        adapter.c().a(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
    }

    /**
     * Starts over from page 1, hiding the load-more footer before reloading.
     */
    @Override
    public void onRefresh() {
        adapter.c().a(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        pageNumber = 1;
        loadData();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_new_cable_enquiry:
            case R.id.tv_right_toolbar_fragment:
                // The toolbar text and the empty-state layout both land in this case, so either
                // one leads to the same screen.
                if (AppApplication.instance.isReady()) {
                    ActivityLauncher.startActivity(getActivity(), AddEnquiryCableActivity.class, null, true, 1);
                } else {
                    ActivityLauncher.startActivity(getActivity(), LoginActivity.class, null, false, -1);
                }

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one on every resume, so the list is fetched again after coming back from
        // the add screen.
        onRefresh();


    }

    public void showList(List<InquiryDetailsBean.DataBean> list) {
        // For a non-empty list, the branch depends on adapter.c().a(); onRefresh and onLoadMore
        // pass true and false to a(...) on that same object. A null or empty list clears the
        // adapter's list only on page 1.
        if (list != null && list.size() > 0) {
            pageSize += 10;
            if (adapter.c().a()) {
                irc.setRefreshing(false);
                adapter.b(list);
            } else {
                if (list.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.a(list);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }

            }
        } else {
            if (pageNumber == 1)
                adapter.b().clear();
        }

        // Visibility is then set from adapter.d() whatever branch ran above. A value of 0 or less
        // shows the empty state and turns off both pull-to-refresh and load-more, so while empty
        // only onResume triggers a reload.
        if (adapter.d() <= 0) {
            irc.setVisibility(View.GONE);
            loadedTip.setLoadingTip(LoadingTip.LoadingState.empty);
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
        } else {
            irc.setVisibility(View.VISIBLE);
            loadedTip.setVisibility(View.GONE);
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(true);
        }

        // Only one add entry is visible at a time: the toolbar text when there are enquiries, and
        // the empty-state layout when there are none.
        if (adapter.b().size() > 0) {
            tv_right_toolbar_fragment.setVisibility(View.VISIBLE);
            ll_add_new_cable_enquiry.setVisibility(View.GONE);
        } else {
            tv_right_toolbar_fragment.setVisibility(View.GONE);
            ll_add_new_cable_enquiry.setVisibility(View.VISIBLE);
        }
    }

    public void showError(String msg) {
        // On error the list is hidden and the loading tip shows the message; pageNumber is left
        // unchanged.
        adapter.a();
        irc.setVisibility(View.GONE);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        loadedTip.setLoadingTip(LoadingTip.LoadingState.error);
        loadedTip.setTips(msg);
    }
}
