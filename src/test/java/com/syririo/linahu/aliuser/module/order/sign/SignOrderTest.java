package com.syririo.linahu.aliuser.module.order.sign;

import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.addOrder;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.clickRow;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.latest;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.locate;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.signedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.common.viewpdf.ViewPdfActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.server.ServerState;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignOrderTest {

    private final ServerState state = TestApplication.server.state;

    @Test
    public void signAnOrderOnCreditWithFaceAndSignatureAndViewTheContract() throws Exception {
        ServerState.UserRecord user = signedInUser(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject order = addOrder(user, 1, 0, 300, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_sign_order);
        SignOrderDialog dialog = latest(SignOrderDialog.class);
        AppDriver.idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.tv_sure).performClick();
        locate(dialog);
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        DrawingBoardActivity board = AppDriver.follow(main, DrawingBoardActivity.class);
        View pad = board.findViewById(R.id.mLinePathView);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 40, 0));
        board.findViewById(R.id.tv_submit).performClick();
        AppDriver.until(board::isFinishing);

        assertEquals(11, order.get("state").getAsInt());
        assertEquals("unPayment", order.get("category").getAsString());
        assertEquals(1, state.table("faceVerifications").get(0).get("used").getAsInt());
        SignOrderSuccessActivity success = AppDriver.follow(main, SignOrderSuccessActivity.class);
        TextView signTime = success.findViewById(R.id.tv_sign_order_time);
        AppDriver.until(() -> signTime.getText().length() > 0);
        assertEquals(order.get("sign_order_time").getAsString(), signTime.getText().toString());

        success.findViewById(R.id.tv_text).performClick();
        AppDriver.follow(success, ViewPdfActivity.class);
        AppDriver.until(() -> state.files.keySet().stream().anyMatch(p -> p.endsWith(".pdf")));
        String pdf = new String(state.files.get("files/contract_" + order.get("Id").getAsInt() + ".pdf"), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Rental contract " + order.get("original_number").getAsString()));
        assertTrue(pdf.contains("/DCTDecode"));
    }
}
