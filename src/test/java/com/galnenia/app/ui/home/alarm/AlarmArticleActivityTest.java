/*
 * Runs the alarm article list and its details screen under Robolectric against the backend. One
 * test covers paging, pull-to-refresh and opening an article in a fixed order. The other checks
 * that failed requests close the loading dialog and toast their message. The first test depends on
 * its order: the list must hold its last page before the mid-list pull, and must be back at the
 * top before the refresh gesture.
 */
package com.galnenia.app.ui.home.alarm;

import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.offline;
import static com.galnenia.app.Screens.pull;
import static com.galnenia.app.Screens.touch;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.home.alarmdetail.AlarmArticleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article list loads a page, loads more to the end, refreshes by a pull at its top, and opens an article. */
@RunWith(RobolectricTestRunner.class)
public class AlarmArticleActivityTest {

    static {
        // The static block runs once as the class loads, so the backend is up before either test.
        TestBackend.start();
    }

    @Test
    public void listLoadsMoreRefreshesAndOpensDetails() throws Exception {
        AlarmArticleActivity activity = Robolectric.buildActivity(AlarmArticleActivity.class).setup().get();
        IRecyclerView irc = activity.findViewById(R.id.irc);
        // Rows 0 and 1 of the IRecyclerView are its refresh header and header container.
        waitUntil("the first page", () -> irc.getAdapter().getItemCount() == 2 + 10 + 1);
        // Position 2 + 9 is the tenth article, the last of the first page.
        assertEquals("铜价上涨，部分电线价格调整通知", title(irc, 2 + 9));

        // A scroll far past the end asks for the next page. It brings 2 more, so the count reaches
        // 12 articles and the end toast shows.
        irc.scrollBy(0, 100000);
        waitUntil("the last 2 articles", () -> irc.getAdapter().getItemCount() == 2 + 12 + 1);
        assertEquals("关于春节期间发货安排的公告", title(irc, 2 + 11));
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // Scrolled away from the top, a pull only scrolls the list.
        int firstShown = irc.getChildAdapterPosition(irc.getChildAt(0));
        // Had this pull refreshed, the count would drop back to 10 articles; instead earlier rows
        // come into view and the count stays at 15.
        pull(irc, 100, 400);
        assertTrue(irc.getChildAdapterPosition(irc.getChildAt(0)) < firstShown);
        assertEquals(2 + 12 + 1, irc.getAdapter().getItemCount());

        // Idling after the scroll lets row 0, the refresh header, be laid out so its view holder
        // can be found.
        irc.scrollBy(0, -100000);
        idle();
        TextView header = (TextView) irc.findViewHolderForAdapterPosition(0).itemView;
        // The drag goes from 100 to 200 and then to 400, crossing from the pull label to the
        // release label; lifting at 400 starts the refresh.
        touch(irc, MotionEvent.ACTION_DOWN, 100);
        touch(irc, MotionEvent.ACTION_MOVE, 200);
        assertEquals("下拉刷新", header.getText().toString());
        touch(irc, MotionEvent.ACTION_MOVE, 400);
        assertEquals("释放立即刷新", header.getText().toString());
        touch(irc, MotionEvent.ACTION_UP, 400);
        waitUntil("the first page again", () -> irc.getAdapter().getItemCount() == 2 + 10 + 1);
        assertEquals("新用户注册须知", title(irc, 2));

        irc.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlarmArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
        AlarmArticleDetailsActivity details = Robolectric.buildActivity(AlarmArticleDetailsActivity.class, next).setup().get();
        TextView toolbarTitle = details.findViewById(R.id.tv_title_toolbar);
        waitUntil("the article", () -> "新用户注册须知".equals(toolbarTitle.getText().toString()));
        String html = shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<h3>新用户注册须知</h3><p>"));
    }

    /**
     * Scrolling and idling the main looper bind the row first, since
     * findViewHolderForAdapterPosition gives null for a row that is not laid out.
     */
    private static String title(IRecyclerView irc, int position) {
        irc.scrollToPosition(position);
        shadowOf(irc.getContext().getMainLooper()).idle();
        return ((TextView) irc.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void failedRequestsEndTheLoadingWithTheirMessage() throws Exception {
        Intent unknown = new Intent().putExtra("id", "no-such-article");
        Robolectric.buildActivity(AlarmArticleDetailsActivity.class, unknown).setup();
        waitUntil("the server's answer", () -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        offline();
        Robolectric.buildActivity(AlarmArticleActivity.class).setup();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
