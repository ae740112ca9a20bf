package com.syririo.linahu.aliuser.module.certificate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.certificate.userinfo.UserInfoActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    private ServerState.UserRecord signIn(int auditingState) {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000012", "pw");
        user.info.addProperty("auditing_state", auditingState);
        SpUtil.setToken(state.openSession(user));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        return user;
    }

    /** Mine tab, then the row with the given id; gives the screen it opens. */
    private <T extends Activity> T openFromMine(int row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected() && SpUtil.getUser() != null);
        main.findViewById(row).performClick();
        return AppDriver.follow(main, screen);
    }

    /** A small image on the device, as the picker hands it over. */
    private Intent pickedImage(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void theProfileShowsTheUserAndANewAvatarIsUploadedAndKept() throws Exception {
        ServerState.UserRecord user = signIn(-1);
        UserInfoActivity info = openFromMine(R.id.cl_userInfo, UserInfoActivity.class);
        AppDriver.until(() -> "13800000012".contentEquals(((TextView) info.findViewById(R.id.tv_mobile)).getText()));
        assertEquals("未认证", ((TextView) info.findViewById(R.id.tv_certificate)).getText().toString());
        assertEquals("前往认证", ((TextView) info.findViewById(R.id.btn_certificate)).getText().toString());

        info.findViewById(R.id.iv_head_img).performClick();
        AppDriver.until(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, pickedImage("head.png"));
        AppDriver.until(() -> user.info.has("user_head_image"));

        String url = user.info.get("user_head_image").getAsString();
        assertTrue(url.startsWith(TestApplication.server.url()));
        byte[] stored = TestApplication.server.state.files.values().iterator().next();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(stored, in.readAllBytes());
        }
    }
}
