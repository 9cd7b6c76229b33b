/*
 * Puts an AlarmAdapter in an IRecyclerView inside a bare Activity and plays through one refresh
 * and one load-more. The listeners record their calls in order and keep the footer view that
 * load-more receives. Each step changes the list's state and runs the main looper, so layout and
 * scroll callbacks happen before the asserts.
 */
package com.galnenia.app.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.galnenia.app.R;
import com.galnenia.app.ui.bean.HomeAlarmBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galnenia.app.Screens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article list (AlarmAdapter) in the IRecyclerView stand-in, without its screen: a pull calls
 * the refresh listener, scrolling to the end calls load-more, and the footer follows its status.
 */
@RunWith(RobolectricTestRunner.class)
public class IRecyclerViewListTest {

    @Test
    public void pullRefreshesScrollLoadsMoreAndFooterFollowsStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final IRecyclerView irc = new IRecyclerView(activity, null);
        activity.setContentView(irc, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        irc.setLayoutManager(new LinearLayoutManager(activity));
        final AlarmAdapter adapter = new AlarmAdapter(activity, new ArrayList<HomeAlarmBean.DataBean>());
        irc.setAdapter(adapter);
        final List<String> calls = new ArrayList<>();
        // A one-element array, so the anonymous listener can store the footer view; locals it
        // captures must be effectively final.
        final View[] footer = new View[1];
        // As AlarmArticleActivity: refresh sets the page's refresh flag, load-more clears it.
        irc.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
                adapter.c().a(true);
            }
        });
        irc.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(View loadMoreView) {
                calls.add("loadMore");
                adapter.c().a(false);
                footer[0] = loadMoreView;
            }
        });
        assertTrue(adapter.c().a());

        // Refresh is enabled before the pull; the 300 px downward drag from y 100 to 400 is
        // expected to call onRefresh once.
        irc.setRefreshEnabled(true);
        pull(irc, 100, 400);
        assertEquals(Arrays.asList("refresh"), calls);

        // The first page arrives (showArticles with the refresh flag set).
        irc.setRefreshing(false);
        adapter.b(articles(0, 20));
        irc.setLoadMoreEnabled(true);
        shadowOf(activity.getMainLooper()).idle();
        // The first article is expected at list position 2, two places ahead of the adapter's own
        // first item, with the first title in its row.
        View firstRow = irc.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("文章0", ((TextView) firstRow.findViewById(R.id.tv_title)).getText().toString());

        // 100000 px overshoots twenty rows, so the list stops at its end and load-more runs once.
        irc.scrollBy(0, 100000);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(Arrays.asList("refresh", "loadMore"), calls);
        assertFalse(adapter.c().a());
        // The view passed to onLoadMore is the footer; it is read as a TextView to check its text.
        TextView footerView = (TextView) footer[0];
        assertNotNull(footerView);
        assertEquals(View.VISIBLE, footerView.getVisibility());
        assertEquals("正在加载…", footerView.getText().toString());

        // The next page is appended; the footer goes, then the end is shown.
        adapter.a(articles(20, 5));
        // Status set after the append: GONE hides the footer, and THE_END then shows the end text
        // on the same view.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        assertEquals(25, adapter.d());
        assertEquals(View.GONE, footerView.getVisibility());
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        assertEquals("没有更多了", footerView.getText().toString());
        shadowOf(activity.getMainLooper()).idle();
        // Under THE_END a further scroll to the end is expected to add no call, so the count stays
        // at two.
        irc.scrollBy(0, 100000);
        assertEquals(2, calls.size());
    }

    /**
     * Builds count articles numbered from "from" onward, each with a distinct id, title and
     * creation time.
     */
    private static List<HomeAlarmBean.DataBean> articles(int from, int count) {
        List<HomeAlarmBean.DataBean> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            HomeAlarmBean.DataBean bean = new HomeAlarmBean.DataBean();
            bean.setId(String.valueOf(i));
            bean.setTitle("文章" + i);
            bean.setCreatedate(1700000000000L + i);
            list.add(bean);
        }
        return list;
    }
}
