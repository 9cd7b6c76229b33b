/*
 * Drives ProductDetailsActivity for product 1001 under Robolectric, with TestBackend started in
 * the static block. open waits for the title; for the spec sheet, openSheet takes the
 * started-for-result request and builds GoodsPropBottomDialogActivity from its intent, add taps
 * plus buttons on the colour pages, and confirm hands the sheet's result back to the product page
 * with the original request. The cart test then reads the buyer's cart rows from the backend, the
 * buy-now test reads the ordered items, and the last test checks that an app that is not ready
 * sends add-to-cart to login.
 */
package com.galnenia.app.ui.cart;

import static com.galnenia.app.Screens.all;
import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.TestBackend.loggedInNewBuyer;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.cart.CartTestSupport.cart;
import static com.galnenia.app.ui.cart.CartTestSupport.guardedClick;
import static com.galnenia.app.ui.cart.CartTestSupport.orderedItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.ui.bean.CartListBean;
import com.galnenia.app.ui.cart.detail.GoodsPropBottomDialogActivity;
import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.login.LoginActivity;
import com.google.gson.JsonElement;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** Product details: choose colour/width/quantity and add to cart, buy now, and add-to-cart without login. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    static {
        TestBackend.start();
    }

    /**
     * open waits until the page shows this title, which tells the tests the product answer has
     * been bound.
     */
    private static final String TITLE = "BV 单芯硬线 铜芯聚氯乙烯绝缘电线";

    private ProductDetailsActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", "1001");
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitUntil("product details", () -> text(activity.getWindow().getDecorView(), R.id.tv_goods_title).equals(TITLE));
        return activity;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the spec sheet the product page asked for, and waits for its colour pages. */
    private static GoodsPropBottomDialogActivity openSheet(ProductDetailsActivity product, String tag) throws InterruptedException {
        // getNext removes the request from the shadow's queue, so a caller that needs the intent
        // later takes it first with peek.
        ShadowActivity.IntentForResult request = shadowOf(product).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(tag, request.intent.getStringExtra("tag"));
        assertEquals("1001", request.intent.getStringExtra("id"));
        GoodsPropBottomDialogActivity sheet = Robolectric.buildActivity(GoodsPropBottomDialogActivity.class, request.intent).setup().get();
        // Waits for all five colour fragments and for rows with a plus button on the fifth, the
        // last in tab order, before any add runs.
        waitUntil("colour pages", () -> colours(sheet).size() == 5 && !all(colours(sheet).get(4).getView(), R.id.iv_add).isEmpty());
        return sheet;
    }

    /** The colour pages of the sheet, in tab order. */
    private static List<Fragment> colours(GoodsPropBottomDialogActivity sheet) {
        Fragment props = sheet.getSupportFragmentManager().findFragmentById(R.id.fl_container_goods_prop);
        // Sorted by each fragment's position argument, so index 0 is the first colour tab whatever
        // order the fragment manager lists them in.
        return props.getChildFragmentManager().getFragments().stream()
                .sorted(Comparator.comparingInt(f -> f.getArguments().getInt("position")))
                .collect(Collectors.toList());
    }

    private static void add(GoodsPropBottomDialogActivity sheet, int colour, int width, int times) {
        RecyclerView list = (RecyclerView) colours(sheet).get(colour).getView();
        list.scrollToPosition(width + 2);   // after the list's refresh header and header row
        // Idling lets the scroll lay out the row; findViewHolderForAdapterPosition finds only rows
        // that are laid out.
        idle();
        View plus = list.findViewHolderForAdapterPosition(width + 2).itemView.findViewById(R.id.iv_add);
        for (int i = 0; i < times; i++) {
            click(plus);
        }
    }

    /** Confirms the sheet, waits for it to close and hands its result back to the product page. */
    private static void confirm(ProductDetailsActivity product, GoodsPropBottomDialogActivity sheet, Intent request) throws InterruptedException {
        click(sheet.findViewById(R.id.btn_confirm));
        // The sheet sets its result and finishes; isFinishing turns true once finish has been
        // called.
        waitUntil("sheet closed", sheet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // The sheet's result intent is passed to the product page by hand, paired with the request
        // intent it was started with.
        shadowOf(product).receiveResult(request, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        idle();
    }

    @Test
    public void detailsShowBannerPricePropsAndSlideUpToDetails() throws Exception {
        ProductDetailsActivity activity = open();
        View page = root(activity);
        assertEquals("¥1.35/米", text(page, R.id.tv_new_price));
        assertEquals("江苏 宜兴", text(page, R.id.tv_goods_address));
        assertEquals(2, ((Banner) page.findViewById(R.id.roll_pager)).getViewPager().getAdapter().getCount());
        // The property labels, in layout order.
        assertEquals(Arrays.asList("型号:", "额定电压:", "导体材质:", "截面:", "颜色:"),
                all(page, R.id.tv_name).stream().map(v -> text(v, R.id.tv_name)).collect(Collectors.toList()));

        guardedClick(page.findViewById(R.id.ll_pull_up));
        // One second of looper time lets posted work and animations settle before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the details page the title shows instead of the tabs, and the button back up appears.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.psts_tabs).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fab_up_slide).getVisibility());
        WebView web = (WebView) page.findViewById(R.id.fl_content).findViewById(R.id.wv_detail);
        // The detail web view was filled through loadDataWithBaseURL, and its HTML must carry the
        // standard number.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("GB/T 5023"));

        // Back up: the tabs return and the title hides.
        guardedClick(page.findViewById(R.id.fab_up_slide));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.psts_tabs).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void openDetailsStayOpenWhenTheScreenIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", "1001");
        ActivityController<ProductDetailsActivity> controller = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
        waitUntil("product details", () -> text(root(controller.get()), R.id.tv_goods_title).equals(TITLE));
        guardedClick(root(controller.get()).findViewById(R.id.ll_pull_up));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // recreate destroys and rebuilds the activity, giving the saved view state to the new
        // instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup pages = root(controller.get()).findViewById(R.id.sv_switch);
        // Child 1 at top 0 means the second page fills the container from its top, so the open
        // state survived the rebuild.
        assertEquals(0, pages.getChildAt(1).getTop());
    }

    @Test
    public void chosenColoursWidthsAndQuantitiesGoToTheCart() throws Exception {
        String userId = loggedInNewBuyer();
        ProductDetailsActivity product = open();
        guardedClick(root(product).findViewById(R.id.tv_add_cart));
        // Peeked, not taken, so openSheet can still take it and confirm reuses this intent.
        Intent request = shadowOf(product).peekNextStartedActivityForResult().intent;
        GoodsPropBottomDialogActivity sheet = openSheet(product, "cart_to_order");
        add(sheet, 0, 1, 2);   // 红色 2.5平方 ×2
        add(sheet, 0, 0, 1);   // 红色 1.5平方 ×1
        add(sheet, 1, 3, 1);   // 黄色 6平方 ×1
        // 2 + 1 + 1 = 4 rolls across three rows.
        assertEquals("共4卷", text(root(sheet), R.id.tv_num));
        List<View> prices = all(root(sheet), R.id.tv_price);   // the rows have a tv_price too; the total comes last
        assertEquals("10.45", text(prices.get(prices.size() - 1), R.id.tv_price));
        confirm(product, sheet, request);

        // Keyed by productitemid in a TreeMap, so the comparison ignores the order the cart lists
        // its rows in.
        Map<String, Integer> rows = new TreeMap<>();
        for (JsonElement row : cart(userId)) {
            rows.put(row.getAsJsonObject().get("productitemid").getAsString(), row.getAsJsonObject().get("itemnum").getAsInt());
        }
        Map<String, Integer> expected = new TreeMap<>();
        expected.put("1001-31-22", 1);
        expected.put("1001-31-23", 2);
        expected.put("1001-32-25", 1);
        assertEquals(expected, rows);
        assertEquals(" 【红色】 1.5平方x1卷,2.5平方x2卷; 【黄色】 6平方x1卷", text(root(product), R.id.tv_current_goods));
        // The red dot counts cart rows, 3, not rolls, 4.
        waitUntil("cart count", () -> text(root(product), R.id.tv_red_dot).equals("3"));
        assertEquals(View.VISIBLE, root(product).findViewById(R.id.ll_red_dot).getVisibility());
    }

    @Test
    public void buyNowOpensTheOrderScreenWithTheChoice() throws Exception {
        loggedInNewBuyer();
        ProductDetailsActivity product = open();
        guardedClick(root(product).findViewById(R.id.tv_now_buy));
        Intent request = shadowOf(product).peekNextStartedActivityForResult().intent;
        GoodsPropBottomDialogActivity sheet = openSheet(product, "order_directBuy");
        add(sheet, 0, 0, 1);
        // Colour 1, width 1, twice: the second ordered item below.
        add(sheet, 1, 1, 2);
        // a typed quantity longer than the field takes keeps its first nine digits
        RecyclerView list = (RecyclerView) colours(sheet).get(2).getView();
        // Position 2 is the first width row, after the two header rows that add skips.
        EditText num = (EditText) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_num);
        num.setText("12345678901");
        assertEquals("123456789", num.getText().toString());
        // Set back to 0, so the third colour adds nothing and only the two rows chosen above are
        // ordered.
        num.setText("0");
        confirm(product, sheet, request);

        List<CartListBean.DataBean> items = orderedItems(product, 1);
        assertEquals(2, items.size());
        assertEquals("红色 1.5平方 1 1001-31-22", describe(items.get(0)));
        assertEquals("黄色 2.5平方 2 1001-32-23", describe(items.get(1)));
        assertTrue(items.get(0).isChecked() && items.get(1).isChecked());
    }

    private static String describe(CartListBean.DataBean item) {
        return item.getColorname() + " " + item.getLengthname() + " " + item.getItemnum() + " " + item.getProductitemid();
    }

    @Test
    public void addToCartWithoutLoginOpensLogin() throws Exception {
        ProductDetailsActivity product = open();
        // Cleared after open, so the page loads as in the other tests and only the add-to-cart tap
        // sees the app not ready.
        AppApplication.instance.setReady(false);
        guardedClick(root(product).findViewById(R.id.tv_add_cart));
        ShadowActivity.IntentForResult login = shadowOf(product).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Request code 2, distinct from the 1 used for the spec sheet.
        assertEquals(2, login.requestCode);
    }
}
