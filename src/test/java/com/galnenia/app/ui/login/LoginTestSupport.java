/*
 * Shared steps for the login screen tests. registered creates a user by calling the test backend
 * directly: first an IM account, then a register SMS, then the registration with the code just
 * recorded for that phone. toastAfter and waitForStarted turn a button tap into a result a test
 * can wait for: a toast text, or the class name of the next started activity.
 */
package com.galnenia.app.ui.login;

import static com.galnenia.app.Screens.click;
import static com.galnenia.app.TestBackend.lastSms;
import static com.galnenia.app.TestBackend.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galnenia.app.TestBackend;

import org.robolectric.shadows.ShadowToast;

/** Users made through the backend stand-in, and what the login screens answer, for their tests. */
final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /** Registers phone with password, and its IM account, through the stand-in (as another device would). */
    static String registered(String phone, String password) throws Exception {
        // The IM account always gets the password 123456, whatever the login password is. The SMS
        // must be sent before userRegister, because that URL reads lastSms(phone).
        TestBackend.get("admin/im/register?username=" + phone + "&password=123456");
        TestBackend.get("v1/login/sendRegisterSMS?tel=" + phone + "&orgins=1");
        TestBackend.get("v1/login/userRegister?tel=" + phone + "&smscode=" + lastSms(phone) + "&password=" + password + "&orgins=1");
        return phone;
    }

    /** Taps the button and waits for the screen's toast with this message. */
    static void toastAfter(Activity activity, int button, String message) throws InterruptedException {
        // Clearing the toasts first means that a toast with the same text from an earlier tap
        // cannot satisfy the wait. Two taps in a row that both give 请输入手机号 are an example.
        ShadowToast.reset();
        click(activity, button);
        waitUntil(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one and answers the class it names. */
    static String waitForStarted(Activity activity) throws InterruptedException {
        // Peeking leaves the intent in place while the test waits; getNextStartedActivity then
        // removes it, so a later call on the same activity sees only newer starts.
        waitUntil("an activity started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
