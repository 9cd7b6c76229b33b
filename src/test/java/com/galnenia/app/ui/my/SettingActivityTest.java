package com.galnenia.app.ui.my;

import static com.galnenia.app.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.TestBackend;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J26 settings: log out after the confirm dialog; cancelling keeps the login. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    static {
        TestBackend.start();
    }

    private Dialog askToLogOut(SettingActivity activity) {
        click(activity, R.id.btn_out_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        return dialog;
    }

    @Test
    public void confirmLogsOutAndClosesTheScreens() throws Exception {
        TestBackend.loggedInNewBuyer();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(askToLogOut(activity).findViewById(R.id.submit));
        assertFalse(AppApplication.instance.isReady());
        assertEquals("", SpUtil.get("phone", ""));
        assertEquals("", SpUtil.get("userid", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsTheLogin() throws Exception {
        String userId = TestBackend.loggedInNewBuyer();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Dialog dialog = askToLogOut(activity);
        click(dialog.findViewById(R.id.cancel));
        assertFalse(dialog.isShowing());
        assertTrue(AppApplication.instance.isReady());
        assertEquals(userId, SpUtil.get("userid", ""));
        assertFalse(activity.isFinishing());
    }
}
