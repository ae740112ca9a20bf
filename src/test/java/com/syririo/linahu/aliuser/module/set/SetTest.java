/*
 * Exercises the settings and feedback screens against the in-process server. Before every test, a
 * fresh user with an open session reaches SetActivity from the Mine tab. Each test then asserts on
 * screen text, toasts and the stored advises table, reading labels through the local text helper.
 */
package com.syririo.linahu.aliuser.module.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine › 设置: about, privacy statement, clear cache, version; 意见反馈. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {
    ServerState state;
    ServerState.UserRecord user;
    SetActivity set;

    @Before
    public void signedInOnSettings() {
        // Only the token is stored, with no cached User, and it is set before MainActivity is
        // built so the activity starts signed in.
        state = TestApplication.server.state;
        user = state.addUser("13800000001", "abc123");
        SpUtil.setToken(state.openSession(user));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        // Waits for the Mine tab to become selected, because cl_set, clicked next, belongs to that
        // tab.
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
        main.findViewById(R.id.cl_set).performClick();
        set = AppDriver.follow(main, SetActivity.class);
    }

    @Test
    public void settingsShowTheVersionOpenAboutAndPrivacyAndClearTheCache() throws Exception {
        // The shown version must equal the package's versionName as read from PackageManager, so
        // the test does not hard-code a version.
        String version = set.getPackageManager().getPackageInfo(set.getPackageName(), 0).versionName;
        assertEquals(version, text(set, R.id.tv_version));

        set.findViewById(R.id.cl_aboutus).performClick();
        // Both entries open WebViewActivity; only the title tells them apart.
        assertEquals("关于我们", text(AppDriver.follow(set, WebViewActivity.class), R.id.tb_title));
        set.findViewById(R.id.cl_private).performClick();
        assertEquals("隐私声明", text(AppDriver.follow(set, WebViewActivity.class), R.id.tb_title));

        // A 4096-byte file in the cache dir gives the cache a non-zero size before it is cleared.
        File cached = new File(set.getCacheDir(), "image_cache.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        set.findViewById(R.id.cl_clear).performClick();
        // Clearing runs only after the dialog is confirmed; afterwards the file must be gone and
        // the size label must read 0.0KB.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(cached.exists());
        assertEquals("0.0KB", text(set, R.id.tv_cache));
    }

    @Test
    public void feedbackIsStoredWithTheUser() {
        set.findViewById(R.id.cl_feedback).performClick();
        FeedBackActivity feedback = AppDriver.follow(set, FeedBackActivity.class);
        ((TextView) feedback.findViewById(R.id.et_message)).setText("希望增加夜间租车");
        // tv_text acts as the submit button; success shows as a toast and the screen finishing.
        feedback.findViewById(R.id.tv_text).performClick();
        AppDriver.until(feedback::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The advice is stored with the signed-in user's id and the exact text typed.
        assertEquals(user.id(), state.table("advises").get(0).get("user_id").getAsInt());
        assertEquals("希望增加夜间租车", state.table("advises").get(0).get("content").getAsString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        set.findViewById(R.id.cl_feedback).performClick();
        FeedBackActivity feedback = AppDriver.follow(set, FeedBackActivity.class);
        // With an empty message, the click must stop on the client: a toast appears, no advice is
        // stored, and the screen stays open.
        feedback.findViewById(R.id.tv_text).performClick();

        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(state.table("advises").isEmpty());
        assertFalse(feedback.isFinishing());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
