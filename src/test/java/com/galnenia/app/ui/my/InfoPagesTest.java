/*
 * Robolectric checks of the three information pages and of the privacy link in the start dialog.
 * opensWithTitle builds a page through its whole lifecycle and checks the toolbar title. Both
 * tests go through opensWithTitle. The second test uses the about page only as the host window for
 * the dialog. It fires the dialog's clickable span directly and reads the resulting launch from
 * the host's shadow.
 */
package com.galnenia.app.ui.my;

import static com.galnenia.app.Screens.idle;
import static com.galnenia.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.base.BaseActivity;
import com.galnenia.app.custom.dialog.SecurityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about, pay account and privacy policy pages; the start's privacy dialog links to the policy. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /**
     * Returns the activity so the caller can keep driving it; setup() runs create, start and
     * resume before the title is read.
     */
    private BaseActivity opensWithTitle(Class<? extends BaseActivity> page, String title) {
        BaseActivity activity = Robolectric.buildActivity(page).setup().get();
        assertEquals(title, text(activity, R.id.tv_title_toolbar));
        return activity;
    }

    @Test
    public void pagesOpenWithTheirTitlesAndBackCloses() {
        opensWithTitle(PayAccountActivity.class, "对公账户");
        opensWithTitle(SecurityActivity.class, "隐私政策");
        BaseActivity about = opensWithTitle(AboutActivity.class, "关于我们");
        // Back only asks the activity to finish, so isFinishing is the effect checked; the
        // activity is not destroyed within the test.
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyLinkOfTheStartDialogOpensThePolicy() {
        BaseActivity host = opensWithTitle(AboutActivity.class, "关于我们");
        // The callback does nothing because the test never agrees or declines; only the link
        // inside the content is exercised.
        SecurityDialog dialog = new SecurityDialog(host, R.style.dialog, (d, agreed) -> { });
        dialog.show();
        // Lets queued main-thread work from show() run before the dialog's views are looked up.
        idle();
        TextView content = dialog.findViewById(R.id.content3_security);
        Spanned text = (Spanned) content.getText();
        // The first ClickableSpan in the text is taken as the policy link, so a new span placed
        // earlier in the text would change which one fires. Calling onClick directly avoids
        // needing touch coordinates.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(SecurityActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
