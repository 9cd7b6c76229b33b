/*
 * Hosts EnquiryCableFragment in a bare AppCompatActivity and checks its states against the test
 * backend. A logged-in buyer with no enquiries sees the add row and no toolbar button; once the
 * buyer has an enquiry, its row shows and the toolbar button adds instead. A logged-out user is
 * sent to login. Each state gets a fresh host from tab().
 */
package com.galnenia.app.ui.enquiry;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.enquiry.EnquiryTestSupport.enquiry;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.enquiry.add.AddEnquiryCableActivity;
import com.galnenia.app.ui.login.LoginActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The enquiry tab (a tab of the main screen, here in a bare host): my enquiries and the add button. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryCableFragmentTest {

    static {
        TestBackend.start();
    }

    private AppCompatActivity tab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be searched as soon as tab()
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EnquiryCableFragment()).commitNow();
        return host;
    }

    @Test
    public void myEnquiriesAndTheAddButtons() throws Exception {
        String buyer = loggedInNewBuyer();
        AppCompatActivity empty = tab();
        View addRow = empty.findViewById(R.id.ll_add_new_cable_enquiry);
        // The list answers asynchronously, so the test waits for the add row to show rather than
        // checking at once.
        waitUntil("the add row of an empty list", addRow::isShown);
        assertEquals(View.GONE, empty.findViewById(R.id.tv_right_toolbar_fragment).getVisibility());
        click(addRow);
        // The add screen is started for a result, so it is read from that queue.
        assertEquals(AddEnquiryCableActivity.class.getName(),
                shadowOf(empty).getNextStartedActivityForResult().intent.getComponent().getClassName());

        String number = enquiry(buyer, "BV 2.5 红色 200米").get("inquiryno").getAsString();
        AppCompatActivity host = tab();
        View screen = host.getWindow().getDecorView();
        waitUntil("the enquiry", () -> find(screen, number) != null);
        // The row is taken as the grandparent of the view showing the number.
        View row = (View) find(screen, number).getParent().getParent();
        assertEquals("已提交", text(row, R.id.tv_inquiry_order_status));
        assertEquals("BV 2.5 红色 200米", text(row, R.id.tv_inquiry_order_content));
        // With an enquiry present, the add row is gone and the toolbar button takes its place.
        assertEquals(View.GONE, host.findViewById(R.id.ll_add_new_cable_enquiry).getVisibility());
        assertEquals("新增询价", text(screen, R.id.tv_right_toolbar_fragment));
        click(host.findViewById(R.id.tv_right_toolbar_fragment));
        assertEquals(AddEnquiryCableActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addingWhenLoggedOutOpensLogin() throws Exception {
        // An empty userid and an app that is not ready leave no one logged in.
        SpUtil.put("userid", "");
        AppApplication.instance.setReady(false);
        AppCompatActivity host = tab();
        waitUntil("the list's answer", () -> host.findViewById(R.id.loadedTip).isShown());
        click(host.findViewById(R.id.tv_right_toolbar_fragment));
        // For a logged-out user the toolbar button starts LoginActivity with a plain start, not
        // for a result.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
