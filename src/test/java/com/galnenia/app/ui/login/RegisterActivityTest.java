/*
 * Registers a new phone through the register screen, using the code read back by lastSms. It then
 * checks the switch to MainActivity, the logged request, the stored phone and user id, the IM
 * login and a password login on the backend. The second test fills one field per click to walk
 * through the screen's checks in order, ending in the backend's wrong-code and taken-phone
 * answers.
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

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.login.register.RegisterActivity;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import cn.jpush.im.android.api.JMessageClient;

/** Register with the code the stand-in sent, and the register screen's error messages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static {
        TestBackend.start();
    }

    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registerLandsLoggedIn() throws Exception {
        String phone = newPhone();
        RegisterActivity activity = open();
        List<String> sent = new CopyOnWriteArrayList<>();
        // The handler keeps each message logged on the OkGo logger for the request checks below.
        // It must be in place before the register click so that request is captured.
        Logger.getLogger("OkGo").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                sent.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        type(activity, R.id.et_tel_phone_login, phone);
        click(activity, R.id.tv_msg_code_login);
        // Waiting for the countdown label, which ends in s, gives the code request time to finish
        // before lastSms reads the code.
        waitUntil("countdown", () -> text(activity, R.id.tv_msg_code_login).endsWith("s"));
        type(activity, R.id.et_msg_code_login, lastSms(phone));
        type(activity, R.id.et_password_login, "pass123");
        click(activity, R.id.btn_register);

        assertEquals(MainActivity.class.getName(), waitForStarted(activity));
        // the password goes in the request body, not in the address
        assertTrue(sent.stream().anyMatch(m -> m.startsWith("--> POST ") && m.contains("v1/login/userRegister\n")));
        assertFalse(sent.stream().anyMatch(m -> m.contains("userRegister?")));
        assertEquals(phone, SpUtil.get("phone", ""));
        assertTrue(((String) SpUtil.get("userid", "")).length() > 0);
        // The IM login is waited on separately from the screen switch; its user name must be the
        // phone.
        waitUntil("IM login", () -> JMessageClient.getMyInfo() != null && phone.equals(JMessageClient.getMyInfo().getUserName()));
        // A password login sent straight to the backend proves the password was stored as typed.
        assertTrue(TestBackend.get("v1/login/loginwithPassword?tel=" + phone + "&password=pass123").contains("\"code\":0"));
    }

    @Test
    public void emptyFieldsTakenPhoneAndWrongCode() throws Exception {
        String taken = registered(newPhone(), "pass123");
        RegisterActivity activity = open();
        // Each click adds one field, so the toasts show the order of checks: phone, code,
        // password, then the backend's wrong-code answer for 000000. The taken phone is reported
        // while that wrong code is still typed.
        toastAfter(activity, R.id.btn_register, "请输入手机号");
        type(activity, R.id.et_tel_phone_login, newPhone());
        toastAfter(activity, R.id.btn_register, "请输入验证码");
        type(activity, R.id.et_msg_code_login, "000000");
        toastAfter(activity, R.id.btn_register, "请输入密码");
        type(activity, R.id.et_password_login, "pass123");
        toastAfter(activity, R.id.btn_register, "验证码错误");
        type(activity, R.id.et_tel_phone_login, taken);
        toastAfter(activity, R.id.btn_register, "该手机号已注册");
    }
}
