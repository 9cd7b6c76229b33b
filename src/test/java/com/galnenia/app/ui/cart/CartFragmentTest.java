/*
 * Drives the cart tab of MainActivity against carts seeded through TestBackend, and checks the
 * on-screen total after each tick, tick-all, quantity change, edit-mode delete and checkout. Each
 * test logs in a new buyer and seeds cart rows with CartTestSupport.addToCart. openCart then
 * builds the activity, switches tab and polls until the list shows the seeded number of rows. The
 * helpers rows, row and total read the view kept in page, so openCart must run before any of them.
 * Totals are compared as the whole displayed string, so any change in the number format fails
 * these tests.
 */
package com.galnenia.app.ui.cart;

import static com.galnenia.app.Screens.all;
import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.tab;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.cart.CartTestSupport.addToCart;
import static com.galnenia.app.ui.cart.CartTestSupport.cart;
import static com.galnenia.app.ui.cart.CartTestSupport.orderedItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.bean.CartListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The cart tab of the main screen: list, tick, tick all, total, quantity, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    static {
        // Runs once for the class, so TestBackend is started before any test builds an activity
        // and it sends its first requests.
        TestBackend.start();
    }

    /**
     * Set by openCart; orderedItems reads the order screen this activity started.
     */
    private AppCompatActivity host;
    private View page;

    /** Shows the cart tab and waits for its first answer; rows() then holds that many rows. */
    private void openCart(int rows) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3);
        host = main;
        page = tab(main, CartFragment.class).getView();
        // An empty cart never adds rows, and the row count is already zero before the answer
        // arrives, so for zero the wait is on the loaded tip instead.
        waitUntil(rows + " cart rows", () -> rows == 0
                ? page.findViewById(R.id.loadedTip).getVisibility() == View.VISIBLE
                : rows().size() == rows);
    }

    private List<View> rows() {
        // Each row has one checkbox, so counting checkboxes under the list counts the laid-out
        // rows.
        return all(page.findViewById(R.id.irc), R.id.checkbox);
    }

    private View row(int index, int id) {
        // Takes the index-th view with this id under the list; each row holds one view of each id,
        // so the index is the row's place among the laid-out rows.
        return all(page.findViewById(R.id.irc), id).get(index);
    }

    /** The total under the list (the rows have a tv_price too). */
    private String total() {
        return text(page.findViewById(R.id.ll_price_bottom_container), R.id.tv_price);
    }

    @Test
    public void tickTotalsQuantitiesEditAndDelete() throws Exception {
        String userId = loggedInNewBuyer();
        addToCart(userId, "1001", "1001-31-22", 3);   // 3 × 1.35
        addToCart(userId, "1001", "1001-32-23", 2);   // 2 × 2.10
        openCart(2);
        assertEquals("红色 1.5平方", text(row(0, R.id.tv_prop), R.id.tv_prop));
        assertEquals("合计：¥0.00", total());

        click(row(0, R.id.checkbox));
        // Only the first row counts: 3 × 1.35 = 4.05; the second row stays out of the total until
        // it is ticked.
        assertEquals("合计：¥4.05", total());
        click(page.findViewById(R.id.checkbox_all));
        // Tick-all is polled rather than asserted at once: 4.05 + 2 × 2.10 = 8.25.
        waitUntil("total of all rows", () -> total().equals("合计：¥8.25"));
        assertTrue(((CheckBox) row(1, R.id.checkbox)).isChecked());

        click(row(1, R.id.iv_add));
        assertEquals("3", text(row(1, R.id.et_num), R.id.et_num));
        // The plus on a ticked row changes the total at once: 4.05 + 3 × 2.10 = 10.35.
        assertEquals("合计：¥10.35", total());
        click(row(1, R.id.checkbox));
        assertEquals("合计：¥4.05", total());
        // Unticking a single row also clears the tick-all box.
        assertFalse(((CheckBox) page.findViewById(R.id.checkbox_all)).isChecked());

        click(page.findViewById(R.id.tv_right_toolbar_fragment2));
        assertEquals("完成", text(page, R.id.tv_right_toolbar_fragment2));
        assertEquals(View.GONE, page.findViewById(R.id.ll_price_bottom_container).getVisibility());
        // Delete removes the ticked rows only: the first row is ticked and the second was just
        // unticked, so only 1001-32-23 is left, both on screen and in the cart on TestBackend.
        click(page.findViewById(R.id.ll_delete));
        waitUntil("the list reloaded", () -> rows().size() == 1);
        assertEquals("黄色 2.5平方", text(row(0, R.id.tv_prop), R.id.tv_prop));
        assertEquals(1, cart(userId).size());
        assertEquals("1001-32-23", cart(userId).get(0).getAsJsonObject().get("productitemid").getAsString());
    }

    @Test
    public void emptyCartShowsTheTipWithoutTheBottomBar() throws Exception {
        loggedInNewBuyer();
        openCart(0);
        // With no rows both the list and the whole bottom bar are hidden, not just the price part.
        assertEquals(View.GONE, page.findViewById(R.id.irc).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom_container).getVisibility());
    }

    /** Ticks rebind rows; each row's quantity stays its own (three rows, different quantities). */
    @Test
    @Config(qualifiers = "h800dp")
    public void checkoutNeedsTickedRowsAndCarriesThem() throws Exception {
        String userId = loggedInNewBuyer();
        addToCart(userId, "1002", "1002-31-22", 2);   // 2 × 1.48
        addToCart(userId, "1001", "1001-33-24", 5);   // 5 × 3.30
        addToCart(userId, "1003", "1003-31-21", 3);   // 3 × 0.78
        openCart(3);
        click(page.findViewById(R.id.tv_add_price));
        // Checkout with nothing ticked is refused with a toast.
        assertTrue(ShadowToast.showedToast("请选择要购买的商品"));

        click(row(0, R.id.checkbox));
        assertEquals("合计：¥2.96", total());
        click(row(1, R.id.checkbox));
        // 2 × 1.48 + 5 × 3.30 = 2.96 + 16.50 = 19.46.
        assertEquals("合计：¥19.46", total());
        click(page.findViewById(R.id.checkbox_all));
        // Adding 3 × 0.78 = 2.34 makes 21.80. After tick-all the total is shown without the
        // trailing zero, unlike after single ticks.
        waitUntil("total of all rows", () -> total().equals("合计：¥21.8"));
        click(page.findViewById(R.id.checkbox_all));
        waitUntil("nothing ticked", () -> total().equals("合计：¥0.0"));
        // Rebinding rows on tick and untick must leave each row's own quantity in place.
        for (int i = 0; i < 3; i++) {
            assertEquals(new String[] {"2", "5", "3"}[i], text(row(i, R.id.et_num), R.id.et_num));
        }
        click(row(2, R.id.iv_add));
        click(row(0, R.id.checkbox));
        click(row(2, R.id.checkbox));
        // The third row's quantity is now 4: 2.96 + 4 × 0.78 = 6.08, and the unticked middle row
        // keeps its 5.
        assertEquals("合计：¥6.08", total());
        assertEquals("5", text(row(1, R.id.et_num), R.id.et_num));

        click(page.findViewById(R.id.tv_add_price));
        // Only ticked rows go to the order screen, in list order and with their current
        // quantities; from_where 0 marks the cart as the source.
        List<CartListBean.DataBean> items = orderedItems(host, 0);
        assertEquals(2, items.size());
        assertEquals("1002-31-22", items.get(0).getProductitemid());
        assertEquals(2, items.get(0).getItemnum());
        assertEquals("1003-31-21", items.get(1).getProductitemid());
        assertEquals(4, items.get(1).getItemnum());
    }
}
