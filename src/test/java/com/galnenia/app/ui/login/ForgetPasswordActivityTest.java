/*
 * Covers ForgetPasswordActivity against the test backend. The first test registers a fresh phone
 * with an old password and requests a code, then reads the code recorded for that phone through
 * lastSms. It sets and confirms a new password, and proves the reset by logging in with that
 * password on LoginActivity. The second test fills the form one field at a time and checks each
 * toast. That fixes the order of the screen's checks: phone, code, password, confirmation, match,
 * and last the server's answer for an unknown phone.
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

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.ui.MainActivity;
import com.galnenia.app.ui.login.forget.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reset the password by SMS code and log in with the new one, and the reset screen's error messages. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    static {
        TestBackend.start();
    }

    private ForgetPasswordActivity open() {
        return Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @Test
    public void resetThenLogInWithNewPassword() throws Exception {
        String phone = registered(newPhone(), "old123");
        ForgetPasswordActivity activity = open();
        type(activity, R.id.et_tel_phone_login, phone);
        click(activity, R.id.tv_msg_code_login);
        // A button text ending in "s" means the countdown has begun, so the code is read only
        // after the send has gone through.
        waitUntil("countdown", () -> text(activity, R.id.tv_msg_code_login).endsWith("s"));
        type(activity, R.id.et_msg_code_login, lastSms(phone));
        type(activity, R.id.et_password_login, "new456");
        type(activity, R.id.et_confirm_password_login, "new456");
        // The finish tap must show 密码重置成功, and the activity then finishes itself.
        toastAfter(activity, R.id.btn_reset_finish, "密码重置成功");
        waitUntil("finish", activity::isFinishing);

        // A new LoginActivity takes the same phone and the new password; reaching MainActivity
        // shows that the backend stored the new password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_tel_phone_login, phone);
        type(login, R.id.et_password_login, "new456");
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), waitForStarted(login));
    }

    @Test
    public void emptyFieldsMismatchAndUnknownPhone() throws Exception {
        ForgetPasswordActivity activity = open();
        toastAfter(activity, R.id.btn_reset_finish, "请输入手机号");
        // newPhone gives a number that is not registered, so once every local check passes, the
        // server answers 该手机号未注册.
        type(activity, R.id.et_tel_phone_login, newPhone());
        toastAfter(activity, R.id.btn_reset_finish, "请输入验证码");
        type(activity, R.id.et_msg_code_login, "000000");
        toastAfter(activity, R.id.btn_reset_finish, "请输入密码");
        type(activity, R.id.et_password_login, "new456");
        toastAfter(activity, R.id.btn_reset_finish, "请再次输入密码");
        type(activity, R.id.et_confirm_password_login, "new789");
        // The mismatch is reported by the screen itself; after the confirmation is corrected, the
        // request goes out and the server's answer appears.
        toastAfter(activity, R.id.btn_reset_finish, "两次输入的密码不一致");
        type(activity, R.id.et_confirm_password_login, "new456");
        toastAfter(activity, R.id.btn_reset_finish, "该手机号未注册");
    }
}
