/*
 * Tests the address screens against the test backend, in three scenarios. The first adds an
 * address through validation and the region picker, then edits it. The second deletes one address
 * and then picks one in order mode, where the tag extra makes a row tap return the address. The
 * third calls the list fragment directly to check removal by id. Each test logs in a fresh user,
 * so lists start empty or hold only the addresses made in that test. Stored results are checked by
 * querying the backend, not only through the rows.
 */
package com.galnenia.app.ui.my.address;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.find;
import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.Screens.texts;
import static com.galnenia.app.Screens.type;
import static com.galnenia.app.TestBackend.json;
import static com.galnenia.app.TestBackend.loggedInNewUser;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.my.address.AddressTestSupport.call;
import static com.galnenia.app.ui.my.address.AddressTestSupport.clickInRow;
import static com.galnenia.app.ui.my.address.AddressTestSupport.drawableOf;
import static com.galnenia.app.ui.my.address.AddressTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.bean.ReceiveAddressBean;
import com.galnenia.app.ui.my.address.list.ReceiveAddressFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The addresses: list, delete, pick for an order, and add and edit with the region picker and the default switch. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressActivityTest {

    static {
        // Runs once in the class initialiser, so the backend is up before any test method builds a
        // screen.
        TestBackend.start();
    }

    @Test
    public void addThroughThePickerThenEdit() throws Exception {
        String userId = loggedInNewUser();
        Activity activity = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        // Waits for the empty text, so the first list load has finished before the add button is
        // used.
        waitUntil("the empty list", () -> texts(activity.getWindow().getDecorView()).contains("暂无数据"));
        click(activity, R.id.btn_add_new_address);

        // empty name, then empty phone, then no region: each refused with its own message
        click(activity, R.id.btn_save_address);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_name, "张三");
        click(activity, R.id.btn_save_address);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13912345678");
        click(activity, R.id.btn_save_address);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // The picker fills one level at a time, so each pick waits for its name to appear before
        // clicking it.
        click(activity, R.id.tv_address_content);
        Dialog picker = ShadowDialog.getLatestDialog();
        for (String place : Arrays.asList("广东省", "深圳市", "南山区", "南头街道")) {
            waitUntil(place, () -> find(picker.getWindow().getDecorView(), place) != null);
            click(find(picker.getWindow().getDecorView(), place));
        }
        // Choosing the fourth level closes the picker and writes the four names into the field
        // with no separators.
        assertFalse(picker.isShowing());
        assertEquals("广东省深圳市南山区南头街道", text(activity, R.id.tv_address_content));
        type(activity, R.id.et_detail_address, "科技园1号");
        // A new address starts with the switch off, so one click turns it on; the stored isdefault
        // is checked below.
        click(activity, R.id.iv_default_switch);
        click(activity, R.id.btn_save_address);
        // The list row joins the region names with spaces and then appends the detail, unlike the
        // form field above.
        waitUntil("the new row", () -> rows(activity).contains("广东省 深圳市 南山区 南头街道 科技园1号"));
        assertTrue(rows(activity).containsAll(Arrays.asList("张三", "13912345678")));
        JsonArray saved = json("v1/address/getUserAddressList?userId=" + userId).getAsJsonArray("data");
        // The stored town id reflects the last level chosen in the picker.
        assertEquals("440305001", saved.get(0).getAsJsonObject().get("townid").getAsString());
        assertTrue(saved.get(0).getAsJsonObject().get("isdefault").getAsBoolean());

        // the editor shows the stored default as it is (not flipped) and keeps it on save
        clickInRow(activity.getWindow().getDecorView(), "张三", R.id.ll_item);
        // btn_2_selected is the on drawable, so this shows the editor took the stored true as it
        // is.
        assertEquals(R.drawable.btn_2_selected, drawableOf(activity, R.id.iv_default_switch));
        // The editor shows the region names space-separated, unlike the unspaced text the picker
        // wrote when adding.
        assertEquals("广东省 深圳市 南山区 南头街道", text(activity, R.id.tv_address_content));
        type(activity, R.id.et_phone, "13900000000");
        click(activity, R.id.btn_save_address);
        waitUntil("the edited row", () -> rows(activity).contains("13900000000"));
        saved = json("v1/address/getUserAddressList?userId=" + userId).getAsJsonArray("data");
        // Editing updates in place, so one address remains and its default flag survives the save.
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getAsJsonObject().get("isdefault").getAsBoolean());
    }

    @Test
    public void deleteOneThenPickOneForAnOrder() throws Exception {
        String userId = loggedInNewUser();
        // Both addresses are sent with isDefault true. The check below shows that the first one is
        // no longer default, so only one default remains.
        call("v1/address/addUserAddress", "userId", userId, "receiveUser", "李四", "receiveTel", "13911111111",
                "province", "110000", "city", "110100", "area", "110101", "town", "110101001", "details", "1号", "isDefault", "true");
        call("v1/address/addUserAddress", "userId", userId, "receiveUser", "王五", "receiveTel", "13922222222",
                "province", "310000", "city", "310100", "area", "310104", "town", "310104012", "details", "2号", "isDefault", "true");
        assertFalse(json("v1/address/getUserAddressList?userId=" + userId).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("isdefault").getAsBoolean());

        Activity activity = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        waitUntil("two rows", () -> rows(activity).containsAll(Arrays.asList("李四", "王五")));
        // A fully known region shows all four names and then the detail.
        assertTrue(rows(activity).contains("北京市 市辖区 东城区 东华门街道 1号"));
        // a town code that the local region table lacks leaves only that name out
        assertTrue(rows(activity).contains("上海市 市辖区 徐汇区  2号"));
        // the delete button deletes and does not open the editor
        clickInRow(activity.getWindow().getDecorView(), "李四", R.id.ll_delete);
        waitUntil("the row gone", () -> !rows(activity).contains("李四"));
        // The add button is still present, showing that the list stayed and no editor opened.
        assertNotNull(activity.findViewById(R.id.btn_add_new_address));
        assertEquals(1, json("v1/address/getUserAddressList?userId=" + userId).getAsJsonArray("data").size());

        // opened from the order screen, a tapped address goes back to it
        Intent fromOrder = new Intent().putExtra("tag", "from_order_address");
        // The tag extra puts the screen in picking mode.
        Activity picking = Robolectric.buildActivity(ReceiveAddressActivity.class, fromOrder).setup().get();
        waitUntil("the row", () -> rows(picking).contains("王五"));
        clickInRow(picking.getWindow().getDecorView(), "王五", R.id.ll_item);
        assertTrue(picking.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picking).getResultCode());
        // The picked address comes back as JSON in the "json" extra, parsed here with the same
        // bean class the list uses.
        ReceiveAddressBean.DataBean picked = new Gson().fromJson(shadowOf(picking).getResultIntent().getStringExtra("json"), ReceiveAddressBean.DataBean.class);
        assertEquals("13922222222", picked.getReceivertel());
        assertEquals("310104", picked.getAreaid());
    }

    @Test
    public void removingAnIdDropsEveryRowWithIt() throws Exception {
        loggedInNewUser();
        ReceiveAddressActivity activity = Robolectric.buildActivity(ReceiveAddressActivity.class).setup().get();
        // At this point the list fragment is the only fragment in the activity.
        ReceiveAddressFragment list = (ReceiveAddressFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil("the empty list", () -> texts(activity.getWindow().getDecorView()).contains("暂无数据"));
        // Two rows share id 7, so removeAddress("7") must drop both and keep only the row with id
        // 8.
        list.showList(Arrays.asList(address("7", "甲"), address("7", "乙"), address("8", "丙")));
        list.removeAddress("7");
        // Lets the list's update run before the rows are read.
        idle();
        assertTrue(rows(activity).contains("丙"));
        assertFalse(rows(activity).contains("乙"));
    }

    /**
     * Builds a bean from hand-written JSON, so only id, name and phone are set and every other
     * field is left unset.
     */
    private static ReceiveAddressBean.DataBean address(String id, String name) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"receivername\":\"" + name + "\",\"receivertel\":\"1\"}", ReceiveAddressBean.DataBean.class);
    }
}
