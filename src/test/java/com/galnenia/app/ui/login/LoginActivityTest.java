/*
 * Covers LoginActivity. Password login for a fresh user lands on MainActivity and saves the phone.
 * The supplier account 13800000001 lands on InquirySuppOrderTabActivity and stores quoteUser "1".
 * SMS login switches the form to the code field and runs a countdown of about a minute on the send
 * button. The error test walks the screen's toasts in the order its checks run. Users come from
 * LoginTestSupport.registered, while the supplier account is one the test backend already holds.
 */
package com.galnenia.app.ui.login;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.Screens.text;
import static com.galnenia.app.Screens.type;
import static com.galnenia.app.TestBackend.lastSms;
import static com.galnenia.app.TestBackend.newPhone;
import static com.galnenia.app.TestBackend.waitUntil;
import static com.galnenia.app.ui.login.LoginTestSupport.registered;
import static com.galnenia.app.ui.login.LoginTestSupport.toastAfter;
import static com.galnenia.app.ui.login.LoginTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.enquiry.tab.InquirySuppOrderTabActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in by password or by SMS code, and the login screen's error messages. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static {
        TestBackend.start();
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginOpensMainScreen() throws Exception {
        String phone = registered(newPhone(), "pass123");
        LoginActivity activity = open();
        type(activity, R.id.et_tel_phone_login, phone);
        type(activity, R.id.et_password_login, "pass123");
        click(activity, R.id.btn_login);

        assertEquals(MainActivity.class.getName(), waitForStarted(activity));
        // The phone is stored under the same "phone" key that the splash test presets.
        assertEquals(phone, SpUtil.get("phone", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supplierLoginOpensQuoteTabs() throws Exception {
        LoginActivity activity = open();
        type(activity, R.id.et_tel_phone_login, "13800000001");
        type(activity, R.id.et_password_login, "123456");
        click(activity, R.id.btn_login);

        assertEquals(InquirySuppOrderTabActivity.class.getName(), waitForStarted(activity));
        // quoteUser "1" is the stored mark of a supplier login.
        assertEquals("1", SpUtil.get("quoteUser", ""));
    }

    @Test
    public void smsLoginWithCountdown() throws Exception {
        String phone = registered(newPhone(), "pass123");
        LoginActivity activity = open();
        // tv_psw_login switches the form to SMS mode and shows the code container.
        click(activity, R.id.tv_psw_login);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_msg_code_container).getVisibility());
        type(activity, R.id.et_tel_phone_login, phone);
        click(activity, R.id.tv_msg_code_login);
        // The pattern accepts texts such as "59s", meaning the countdown is running.
        waitUntil("countdown", () -> text(activity, R.id.tv_msg_code_login).matches("\\d+s"));
        // idleFor moves the paused main looper's clock 5 seconds forward. If the first value shown
        // was 59, five ticks give 54, and the range 53 to 55 allows one tick either way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int left = Integer.parseInt(text(activity, R.id.tv_msg_code_login).replace("s", ""));
        assertTrue("countdown at " + left, left >= 53 && left <= 55);
        // The send button stays unclickable while the countdown runs, so no second code can be
        // requested.
        assertFalse(activity.findViewById(R.id.tv_msg_code_login).isClickable());

        type(activity, R.id.et_msg_code_login, lastSms(phone));
        click(activity, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), waitForStarted(activity));
        // Another 60 seconds take the countdown past zero, and the button text becomes 重新发送.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(activity, R.id.tv_msg_code_login));
    }

    @Test
    public void wrongPasswordUnknownPhoneAndEmptyFields() throws Exception {
        String phone = registered(newPhone(), "pass123");
        LoginActivity activity = open();
        toastAfter(activity, R.id.btn_login, "请输入手机号");
        // "1234" fails the screen's phone format check before any request goes out.
        type(activity, R.id.et_tel_phone_login, "1234");
        toastAfter(activity, R.id.btn_login, "手机号码格式不正确");
        type(activity, R.id.et_tel_phone_login, phone);
        toastAfter(activity, R.id.btn_login, "请输入密码");
        type(activity, R.id.et_password_login, "nope");
        // A registered phone with the wrong password gets 密码错误 from the server. Swapping in an
        // unregistered number with the same password gives 该手机号未注册.
        toastAfter(activity, R.id.btn_login, "密码错误");
        type(activity, R.id.et_tel_phone_login, newPhone());
        toastAfter(activity, R.id.btn_login, "该手机号未注册");
        click(activity, R.id.tv_psw_login);
        // In SMS mode the code becomes required, so an empty code is reported even though the
        // phone is unregistered. The registered phone with 000000 then brings back the server's
        // wrong-code answer.
        toastAfter(activity, R.id.btn_login, "请输入验证码");
        type(activity, R.id.et_tel_phone_login, phone);
        type(activity, R.id.et_msg_code_login, "000000");
        toastAfter(activity, R.id.btn_login, "验证码错误");
    }
}
