/*
 * Drives the order-forwarding flow against the in-process test server, whose ServerState the tests
 * seed before acting and read afterwards. The static helpers stand in for user actions: forward
 * opens the user picker with the extras an order row passes, pickContact serves a one-row fake
 * address book through the contacts screen and hands its result back, sign draws one stroke, and
 * menu taps an item in a row's popup. The first two tests act as the sender and check the stored
 * transfer or the refusal. The third seeds a transfer addressed to the signed-in user, then
 * follows it through marking it handled and paying from the balance.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.pay.PayOrderTest;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest;
import com.syririo.linahu.aliuser.module.order.sign.DrawingBoardActivity;
import com.syririo.linahu.aliuser.module.order.transferorder.selectuser.SelectUserActivity;
import com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class TransferOrderTest {

    /**
     * This is the same ServerState the app's requests reach through TestApplication.server, so
     * rows seeded here are what the screens load, and server writes show up here for the
     * assertions.
     */
    ServerState state = TestApplication.server.state;

    /** SelectUserActivity as the Order tab row's ⋯ › 转发订单 starts it (orderId, isSign). */
    static SelectUserActivity forward(long orderId, int isSign) {
        // The Intent is built by hand with the extras the row menu would put, so the picker can be
        // tested without going through MainActivity.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SelectUserActivity.class)
                .putExtra("orderId", orderId).putExtra("isSign", isSign);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the caller touches them.
        return org.robolectric.Robolectric.buildActivity(SelectUserActivity.class, intent).setup().get();
    }

    /** The device's address book holds one contact; 通讯录 is opened and the contact tapped. */
    static void pickContact(SelectUserActivity select, String name, String number) {
        // The grant comes before the click, so the contacts path runs as on a device that has
        // already allowed reading contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // The fake cursor has only the display-name and number columns and exactly one row; it is
        // registered for the Phone content URI, so a query on that URI returns this row.
        org.robolectric.fakes.RoboCursor book = new org.robolectric.fakes.RoboCursor();
        book.setColumnNames(java.util.Arrays.asList(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
        book.setResults(new Object[][] {{name, number}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, book);
        select.findViewById(R.id.ivPhoneList).performClick();
        // The picker starts the contacts screen for a result, and ContactActivity is built from
        // that same Intent so it receives exactly what the picker sent.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(select).getNextStartedActivityForResult();
        com.syririo.linahu.aliuser.module.common.ContactActivity contacts = org.robolectric.Robolectric
                .buildActivity(com.syririo.linahu.aliuser.module.common.ContactActivity.class, started.intent).setup().get();
        RecyclerView rows = contacts.findViewById(R.id.rcv_contact);
        // The list is expected to hold two rows, a letter header and then the contact, so the
        // contact is child 1, not child 0.
        AppDriver.until(() -> OrderTabTest.shown(rows) == 2); // the letter, then the contact
        assertEquals(name, SaleCarTest.text(rows.getChildAt(1), R.id.tv_name));
        rows.getChildAt(1).findViewById(R.id.cl_root).performClick();
        // Tapping the contact must finish the screen with a result; this is checked before the
        // result is read back.
        assertTrue(contacts.isFinishing());
        // Robolectric does not route results between activities by itself, so the contact screen's
        // result code and Intent are delivered to the picker by hand, as the system would on
        // return.
        shadowOf(select).receiveResult(started.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }

    /** Draws one stroke on the signature pad. */
    static void sign(View pad) {
        // All three events share the down time t, and their event times step by 10 ms so the move
        // and the up come after the down; the points (10,10), (60,40) and (90,50) make a stroke of
        // non-zero length.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 50, 0));
    }

    /** Opens the row's ⋯ menu and taps the item of this title. */
    static void menu(View row, String title) {
        row.findViewById(R.id.tv_more).performClick();
        // The popup is taken as the latest one the application showed, so this must run right
        // after the click, before anything else opens a popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // clickText returns false when no view carries the title, so a missing menu item fails the
        // test instead of doing nothing.
        assertTrue(SaleCarTest.clickText(popup.getContentView(), title));
    }

    @Test
    public void forwardsAnOrderToAContactWithASignatureAndOpensItsRecord() {
        // Storage permissions are granted before the flow starts, so signing and uploading run as
        // on a device that has already allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The receiver's account and its user_name exist before sign-in, so looking up the picked
        // mobile finds them.
        ServerState.UserRecord other = state.addUser("13900000002", "pw");
        other.info.addProperty("user_name", "李老板");
        ServerState.UserRecord me = OrderTabTest.signIn();
        OrderTabTest.putOrder(me, 0, 0, "unPay", 1, 0);
        MainActivity main = OrderTabTest.openOrderTab();
        menu(OrderTabTest.row(main.getWindow().getDecorView(), R.id.rcv_order, 0), "转发订单");
        SelectUserActivity select = AppDriver.follow(main, SelectUserActivity.class);
        // The number is given with a dash and a space; the etAccount assertion below expects only
        // the eleven digits, so the contact path must strip the separators.
        pickContact(select, "李老板", "139-0000 0002");
        // Submit is enabled only once the account lookup has answered, hence the wait.
        AppDriver.until(() -> select.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals("13900000002", ((EditText) select.findViewById(R.id.etAccount)).getText().toString());
        assertEquals("李老板", SaleCarTest.text(select, R.id.tvRealName));
        select.findViewById(R.id.btnSubmit).performClick();
        DrawingBoardActivity board = AppDriver.follow(select, DrawingBoardActivity.class);
        sign(board.findViewById(R.id.mLinePathView));
        board.findViewById(R.id.tv_submit).performClick();
        // The picker finishes only after the signature is submitted and the transfer saved, so the
        // toast and the table are checked after this wait.
        AppDriver.until(select::isFinishing);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        // The transfer must carry the forwarded order's Id, the receiver's id and an http URL for
        // the uploaded signature.
        JsonObject transfer = state.table("transfers").get(0);
        assertEquals(state.orders.get(0).get("Id").getAsLong(), transfer.get("order_id").getAsLong());
        assertEquals(other.id(), transfer.get("to_user_id").getAsInt());
        assertTrue(transfer.get("sign_image_url").getAsString().startsWith("http"));

        // The second menu item on the same row only starts a WebViewActivity; its link must end
        // with the order id, so an order with Id 7 gives a link ending in "orderId=7".
        menu(OrderTabTest.row(main.getWindow().getDecorView(), R.id.rcv_order, 0), "转发记录");
        android.content.Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(com.syririo.linahu.aliuser.module.webview.WebViewActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("link").endsWith("orderId=" + state.orders.get(0).get("Id").getAsLong()));
    }

    @Test
    public void forwardingToAMobileWithNoAccountShowsTheServersMessage() {
        JsonObject order = OrderTabTest.putOrder(OrderTabTest.signIn(), 0, 0, "unPay", 1, 0);
        state.addUser("13900000002", "pw").info.addProperty("user_name", "李老板");
        // Opens the picker directly with isSign 1, skipping the order tab.
        SelectUserActivity select = forward(order.get("Id").getAsLong(), 1);
        // one user found first, then a mobile with no account typed over it: the earlier match is cleared
        ((EditText) select.findViewById(R.id.etAccount)).setText("13900000002");
        AppDriver.until(() -> select.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) select.findViewById(R.id.etAccount)).setText("13900000009");
        AppDriver.until(() -> "该账户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Submit is disabled, the earlier name is hidden and no transfer row exists, so the failed
        // lookup leaves nothing from the first match and writes nothing.
        assertTrue(!select.findViewById(R.id.btnSubmit).isEnabled());
        assertTrue(!select.findViewById(R.id.tvRealName).isShown());
        assertTrue(state.table("transfers").isEmpty());
    }

    @Test
    public void theReceiverSeesTheForwardedOrderAcceptsAndPaysItFromTheBalance() throws Exception {
        ServerState.UserRecord sender = state.addUser("13900000002", "pw");
        sender.info.addProperty("user_name", "李老板");
        JsonObject order = PayOrderTest.addOrder(sender, 0, 0, 200, new java.util.Date());
        ServerState.UserRecord me = PayOrderTest.signedInUser(500);
        JsonObject transfer = new JsonObject(); // 李老板 forwarded his order to me (what order/transferOrder stores)
        transfer.addProperty("Id", state.nextId());
        transfer.addProperty("order_id", order.get("Id").getAsLong());
        transfer.addProperty("from_user_id", sender.id());
        transfer.addProperty("to_user_id", me.id());
        // The signature URL points under the test server's files/ path, like an uploaded file.
        transfer.addProperty("sign_image_url", TestApplication.server.url() + "files/s.png");
        // is_handle 0 marks the transfer as unhandled, which is what the list's unhandled count
        // reads.
        transfer.addProperty("is_handle", 0);
        state.table("transfers").add(transfer);

        MainActivity main = OrderTabTest.openOrderTab();
        // The received-orders list opens from the top bar's menu, not from a row's menu.
        main.findViewById(R.id.iv_more).performClick();
        assertTrue(SaleCarTest.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "接收订单"));
        TransferOrderListActivity list = AppDriver.follow(main, TransferOrderListActivity.class);
        View row = SaleCarTest.row(list.findViewById(R.id.rcv_order), 0);
        // The sender is shown as the user_name followed by the mobile in parentheses.
        assertEquals("李老板(13900000002)", SaleCarTest.text(row, R.id.tv_transfer_user));
        AppDriver.until(() -> SaleCarTest.text(list, R.id.tv_un_handle_count).equals("1"));

        // Marking it handled asks for confirmation first; the wait then reads the seeded
        // JsonObject itself, because the server changes that same object.
        menu(row, "已处理");
        SaleCarTest.confirmLatest();
        AppDriver.until(() -> transfer.get("is_handle").getAsInt() == 1);

        // Row 0 is looked up again after the list refreshes, and the pay button is taken from the
        // total order's operate bar.
        View paid = SaleCarTest.row(list.findViewById(R.id.rcv_order), 0).findViewById(R.id.cl_operate);
        paid.findViewById(R.id.tv_pay).performClick();
        // Pay way 0 is the balance, and "135790" is the pay password signedInUser stored.
        PayOrderTest.payBy(PayOrderTest.latest(OrderPayDialog.class), 0);
        PayOrderTest.typePassword("135790");
        AppDriver.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        com.syririo.linahu.aliuser.module.pay.PaySuccessActivity success = AppDriver.follow(list, com.syririo.linahu.aliuser.module.pay.PaySuccessActivity.class);
        assertEquals("￥200.00", SaleCarTest.text(success, R.id.tv_totalAmount));
        assertEquals(1, order.get("state").getAsInt());
        // The receiver started with 500 and paid the sender's order of 200, leaving 300; the trade
        // row belongs to the receiver, not to the order's owner.
        assertEquals(300, me.info.get("money").getAsDouble(), 0.001);
        assertEquals(me.id(), state.table("trades").get(0).get("user_id").getAsInt());
        // The unhandled tab is now empty, because the only transfer was marked handled.
        list.findViewById(R.id.tv_un_handle).performClick();
        AppDriver.until(() -> ((RecyclerView) list.findViewById(R.id.rcv_order)).getAdapter().getItemCount() == 0);
    }
}
