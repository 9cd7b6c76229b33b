/*
 * Drives InvoiceActivity against the backend's queryInvoice and addInvoice calls. The first test
 * adds a special, a company and a personal invoice through the form, checking the validation
 * toasts, the stored fields read back with json, and an edit of the personal one. The second opens
 * the list to pick an invoice for an order and checks that it is returned as JSON in the activity
 * result.
 */
package com.galnenia.app.ui.my.invoice;

import static com.galnenia.app.Screens.click;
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
import android.content.Intent;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.bean.InvoiceBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The invoices: list, pick for an order, and add a special or normal invoice, for a person or a company. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    static {
        TestBackend.start();
    }

    @Test
    public void addSpecialCompanyAndPersonalInvoices() throws Exception {
        String userId = loggedInNewUser();
        Activity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        waitUntil("the empty list", () -> texts(activity.getWindow().getDecorView()).contains("暂无数据"));

        // special: the tax number is asked for first, then the title
        click(activity, R.id.btn_add_new_address);
        click(activity, R.id.tv_invoice_zy);
        click(activity, R.id.btn_save_invoice);
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_taxPay, "91440300MA5DXXXX1A");
        click(activity, R.id.btn_save_invoice);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_title, "深圳线缆有限公司");
        type(activity, R.id.et_address, "深圳市南山区1号");
        type(activity, R.id.et_register_tel, "0755-1234567");
        type(activity, R.id.et_register_bank, "招商银行");
        type(activity, R.id.et_bank_account, "6225000011112222");
        // All four registration and bank fields are filled, since the backend rejects a special
        // invoice that is missing any of them.
        click(activity, R.id.btn_save_invoice);
        waitUntil("the special invoice", () -> rows(activity).contains("深圳线缆有限公司"));

        // normal for a company: a tax number is needed
        click(activity, R.id.btn_add_new_address);
        ((TextView) activity.findViewById(R.id.cb_invoice_company)).performClick();
        type(activity, R.id.et_title, "广州电工有限公司");
        click(activity, R.id.btn_save_invoice);
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_taxPay, "91440101MA5CXXXX2B");
        // The backend also requires a tax number for special invoices and for ispersonal 2, the
        // company kind.
        click(activity, R.id.btn_save_invoice);
        waitUntil("the company invoice", () -> rows(activity).contains("广州电工有限公司"));

        // normal for a person: only the title; the default switch turned on is sent as it shows
        click(activity, R.id.btn_add_new_address);
        click(activity, R.id.btn_save_invoice);
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_title, "张三");
        // One tap turns the default on; the backend then clears isdefault on the user's other
        // invoices before storing this one as the default.
        click(activity, R.id.iv_default_switch);
        click(activity, R.id.btn_save_invoice);
        waitUntil("the personal invoice", () -> rows(activity).contains("张三"));

        assertTrue(rows(activity).containsAll(Arrays.asList(
                "增值税专用发票", "普通发票（单位）", "普通发票（个人）")));
        // Index 2 is the personal invoice because the backend appends each new invoice to the
        // user's list, and ispersonal 1 is its code for a normal invoice for a person.
        JsonObject personal = json("v1/invoice/queryInvoice?userId=" + userId).getAsJsonArray("data").get(2).getAsJsonObject();
        assertEquals(1, personal.get("ispersonal").getAsInt());
        assertTrue(personal.get("isdefault").getAsBoolean());
        // The special invoice at index 0 must not be the default, because the backend clears the
        // others when a new default is saved.
        assertFalse(json("v1/invoice/queryInvoice?userId=" + userId).getAsJsonArray("data").get(0).getAsJsonObject().get("isdefault").getAsBoolean());

        // the editor shows the stored default as it is (not flipped)
        clickInRow(activity.getWindow().getDecorView(), "张三", R.id.ll_item);
        // btn_2_selected is the drawable the switch must show for a stored default.
        assertEquals(R.drawable.btn_2_selected, drawableOf(activity, R.id.iv_default_switch));
        // saving the edited invoice changes it instead of adding another
        type(activity, R.id.et_title, "张三丰");
        click(activity, R.id.btn_save_invoice);
        waitUntil("the edited invoice", () -> rows(activity).contains("张三丰"));
        // The count stays at 3 because the backend saves over the entry whose id the editor sends,
        // instead of appending a new one.
        assertEquals(3, json("v1/invoice/queryInvoice?userId=" + userId).getAsJsonArray("data").size());
    }

    @Test
    public void pickOneForAnOrder() throws Exception {
        String userId = loggedInNewUser();
        // call sends addInvoice directly: invoiceType 1 is not special and isPersonal 2 is a
        // company invoice, which needs the tax number given here.
        call("v1/invoice/addInvoice", "userId", userId, "invoiceType", "1", "isPersonal", "2", "invoiceTitle", "杭州电缆厂", "taxPayId", "9133");
        // The from_order_invoice tag opens the screen in pick mode, where a row click finishes it
        // with a result.
        Intent fromOrder = new Intent().putExtra("tag", "from_order_invoice");
        Activity activity = Robolectric.buildActivity(InvoiceActivity.class, fromOrder).setup().get();
        waitUntil("the invoice", () -> rows(activity).contains("杭州电缆厂"));

        // the delete button has no action for invoices: nothing opens, nothing goes back
        clickInRow(activity.getWindow().getDecorView(), "杭州电缆厂", R.id.ll_delete);
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.irc));

        clickInRow(activity.getWindow().getDecorView(), "杭州电缆厂", R.id.ll_item);
        assertTrue(activity.isFinishing());
        // The result intent carries the picked invoice as JSON under json, which Gson reads back
        // into InvoiceBean.DataBean with its title and ispersonal kept.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        InvoiceBean.DataBean picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("json"), InvoiceBean.DataBean.class);
        assertEquals("杭州电缆厂", picked.getInvoicetitle());
        assertEquals(2, picked.getIspersonal());
    }
}
