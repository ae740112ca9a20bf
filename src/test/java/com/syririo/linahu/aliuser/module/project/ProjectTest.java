/*
 * Drives the project screens end to end under Robolectric against the in-process server state that
 * TestApplication exposes. The project helper writes published projects straight into the server's
 * tables. Each test then signs in through a MainActivity and moves from screen to screen with
 * AppDriver.follow and AppDriver.until. It checks both the rendered list rows and the server rows
 * the app created, edited or deleted. The static helpers openMyProjects, tab and menu hold the
 * navigation steps: reaching My Projects, finding one fragment's view, and choosing an item from a
 * row's popup menu.
 */
package com.syririo.linahu.aliuser.module.project;

import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.callLatest;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.clickText;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.confirmLatest;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.row;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.signedIn;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.text;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.type;
import static com.syririo.linahu.aliuser.module.store.StoreTest.pickAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.project.add.accept.AddAcceptProjectActivity;
import com.syririo.linahu.aliuser.module.project.add.send.AddSendProjectActivity;
import com.syririo.linahu.aliuser.module.project.fragment.accept.AcceptProjectFragment;
import com.syririo.linahu.aliuser.module.project.fragment.accept.home.AcceptProjectWithHomeActivity;
import com.syririo.linahu.aliuser.module.project.fragment.send.home.SendProjectWithHomeActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /**
     * Read once per test instance from TestApplication.server, so every seeded row, helper and
     * assertion in this class works on the same object the app's requests hit.
     */
    ServerState state = TestApplication.server.state;

    /** A project another user published (what grantproject/add or acceptproject/add stores). */
    JsonObject project(String table, String mobile, String... fields) {
        // Builds a project row as another user would have published it: the Id comes from nextId,
        // and create_user is a newly added user whose mobile also becomes phone_num.
        JsonObject project = new JsonObject();
        project.addProperty("Id", state.nextId());
        project.addProperty("create_user", state.addUser(mobile, "pw").id());
        project.addProperty("create_time", "2026-12-01 10:00:00");
        project.addProperty("phone_num", mobile);
        // The location keys start as empty strings so every seeded row carries them even when the
        // test gives no address.
        for (String key : new String[] {"province", "city", "area", "address", "location"}) {
            project.addProperty(key, "");
        }
        // The varargs are read as key/value pairs applied after the defaults, so a pair can
        // override any of them; an odd count throws ArrayIndexOutOfBoundsException on fields[i +
        // 1].
        for (int i = 0; i < fields.length; i += 2) {
            project.addProperty(fields[i], fields[i + 1]);
        }
        // Inserting at index 0 makes the last seeded row the first one in its table.
        state.table(table).add(0, project);
        return project;
    }

    @Test
    public void theHomePageShowsTheNewestProjectsAndTheListsCallAPoster() {
        // Seeded in this order, the second send project lands at index 0, so the home teaser's row
        // 0 shows 乙公司 and the full list's row 1 shows 甲公司.
        project("sendProjects", "13900000001", "grant_name", "甲公司", "content", "土方");
        project("sendProjects", "13900000002", "grant_name", "乙公司", "content", "吊装");
        project("acceptProjects", "13900000003", "accept_name", "丙班组", "content", "钢结构", "employee_num", "12");
        // The viewer signs in with a mobile that differs from every poster's, so all three
        // projects come from other users.
        MainActivity main = signedIn(state, "13800000001");

        RecyclerView sendTeasers = main.findViewById(R.id.rcv_send_project);
        assertEquals("乙公司", text(row(sendTeasers, 0), R.id.tv_sender));
        assertEquals("丙班组", text(row(main.findViewById(R.id.rcv_accept_project), 0), R.id.tv_accept_name));

        // The home screen stays usable after another screen is followed, so the test returns to
        // main later to open the accept list.
        main.findViewById(R.id.llMoreSendProject).performClick();
        SendProjectWithHomeActivity sends = AppDriver.follow(main, SendProjectWithHomeActivity.class);
        RecyclerView list = sends.findViewById(R.id.rcv_project);
        assertEquals("甲公司", text(row(list, 1), R.id.tv_sender));
        // Tapping the phone icon and confirming with callLatest must start a dial intent whose
        // number is the phone_num stored for that row.
        row(list, 1).findViewById(R.id.iv_phone).performClick();
        callLatest();
        Intent dial = shadowOf(sends).getNextStartedActivity();
        assertEquals("tel:13900000001", dial.getDataString());

        main.findViewById(R.id.llMoreAcceptProject).performClick();
        AcceptProjectWithHomeActivity accepts = AppDriver.follow(main, AcceptProjectWithHomeActivity.class);
        View accept = row(accepts.findViewById(R.id.rcv_project), 0);
        // employee_num was seeded as the string "12" and the staff count shows it unchanged.
        assertEquals("12", text(accept, R.id.tv_staff_count));
        accept.findViewById(R.id.iv_phone).performClick();
        callLatest();
        assertEquals("tel:13900000003", shadowOf(accepts).getNextStartedActivity().getDataString());
    }

    /**
     * The Mine tab's views appear asynchronously, so the wait checks that cl_project both exists
     * and is shown before clicking it; clicking earlier would hit a null view.
     */
    static MyProjectActivity openMyProjects(MainActivity main) {
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_project) != null && main.findViewById(R.id.cl_project).isShown());
        main.findViewById(R.id.cl_project).performClick();
        return AppDriver.follow(main, MyProjectActivity.class);
    }

    /**
     * Returns the root view of the first attached fragment of the given class, so lookups stay
     * inside that tab; throws AssertionError naming the class when no such fragment is attached.
     */
    static View tab(MyProjectActivity mine, Class<?> fragmentClass) {
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + fragmentClass.getSimpleName());
    }

    /**
     * Opens the row's overflow button (its id differs between the two lists) and clicks the entry
     * whose text equals item in the application's latest popup window; the assertTrue fails when
     * no entry matches.
     */
    static void menu(View row, int more, String item) {
        row.findViewById(more).performClick();
        assertTrue(clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
    }

    @Test
    public void publishesEditsAndDeletesMyProjectsOnBothTabs() {
        MainActivity main = signedIn(state, "13800000001");
        MyProjectActivity mine = openMyProjects(main);

        // 组工：发包
        mine.findViewById(R.id.tv_to_send).performClick();
        AddSendProjectActivity send = AppDriver.follow(mine, AddSendProjectActivity.class);
        type(send, R.id.et_sender, "甲公司");
        type(send, R.id.et_content, "土方开挖");
        // The stored address comes from pickAddress, not from the detail field typed next.
        pickAddress(send);
        type(send, R.id.et_address_detail, "3号地块");
        send.findViewById(R.id.btn_submit).performClick();
        // The add screen finishes only after its submit round trip, so the table is read after
        // that wait and not before, when it would still be empty.
        AppDriver.until(send::isFinishing);
        JsonObject sent = state.table("sendProjects").get(0);
        assertEquals("甲公司", sent.get("grant_name").getAsString());
        assertEquals("文三路", sent.get("address").getAsString());
        // phone_num is never typed: it comes from the signed-in user's mobile.
        assertEquals("13800000001", sent.get("phone_num").getAsString());

        RecyclerView sendList = mine.findViewById(R.id.rcv_project);
        // The list reloads once the add screen closes; exactly one item means the new project and
        // nothing else.
        AppDriver.until(() -> sendList.getAdapter().getItemCount() == 1);
        menu(row(sendList, 0), R.id.iv_more, "编辑");
        AddSendProjectActivity editSend = AppDriver.follow(mine, AddSendProjectActivity.class);
        assertEquals("土方开挖", text(editSend, R.id.et_content));
        type(editSend, R.id.et_content, "土方回填");
        editSend.findViewById(R.id.btn_submit).performClick();
        // The wait watches the same JsonObject held in the table, so it passes only if the edit
        // changes that stored row in place.
        AppDriver.until(() -> sent.get("content").getAsString().equals("土方回填"));
        // The list row puts the 发包内容： prefix before the stored content.
        AppDriver.until(() -> text(row(sendList, 0), R.id.tv_content).equals("发包内容：土方回填"));
        menu(row(sendList, 0), R.id.iv_more, "删除");
        // Deletion runs only after the confirmation dialog is accepted.
        confirmLatest();
        AppDriver.until(() -> state.table("sendProjects").isEmpty());

        // 包工：接包
        mine.findViewById(R.id.tv_accept).performClick();
        // Both tabs use the id rcv_project, so the accept list is looked up inside the accept
        // fragment's view; mine.findViewById could return the send list instead.
        View acceptTab = tab(mine, AcceptProjectFragment.class);
        acceptTab.findViewById(R.id.tv_to_accept).performClick();
        AddAcceptProjectActivity accept = AppDriver.follow(mine, AddAcceptProjectActivity.class);
        type(accept, R.id.et_accepter, "丙班组");
        type(accept, R.id.et_staff_count, "12");
        type(accept, R.id.et_content, "钢结构安装");
        type(accept, R.id.et_address_range, "浙江全省");
        pickAddress(accept);
        accept.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(accept::isFinishing);
        JsonObject accepted = state.table("acceptProjects").get(0);
        // The staff count is typed as text but must be stored so that getAsInt reads 12.
        assertEquals(12, accepted.get("employee_num").getAsInt());

        RecyclerView acceptList = acceptTab.findViewById(R.id.rcv_project);
        AppDriver.until(() -> acceptList.getAdapter().getItemCount() == 1);
        // The accept list's overflow button has the id ivMore, not iv_more as in the send list.
        menu(row(acceptList, 0), R.id.ivMore, "编辑");
        AddAcceptProjectActivity editAccept = AppDriver.follow(mine, AddAcceptProjectActivity.class);
        type(editAccept, R.id.et_staff_count, "20");
        editAccept.findViewById(R.id.btn_submit).performClick();
        // Waits on the same stored object, so the edit must update the row that was created.
        AppDriver.until(() -> accepted.get("employee_num").getAsInt() == 20);
        menu(row(acceptList, 0), R.id.ivMore, "删除");
        confirmLatest();
        AppDriver.until(() -> state.table("acceptProjects").isEmpty());
    }

    @Test
    public void aProjectWithNoAddressIsNotSent() {
        MainActivity main = signedIn(state, "13800000001");
        MyProjectActivity mine = openMyProjects(main);
        mine.findViewById(R.id.tv_to_send).performClick();
        AddSendProjectActivity send = AppDriver.follow(mine, AddSendProjectActivity.class);
        type(send, R.id.et_sender, "甲公司");
        type(send, R.id.et_content, "土方开挖");
        // Submit is pressed without pickAddress, so validation stops at the missing address.
        send.findViewById(R.id.btn_submit).performClick();

        assertEquals("请选择工程地址", ShadowToast.getTextOfLatestToast());
        // Checked right after the toast: validation fails before any request, so the table is
        // never touched.
        assertTrue(state.table("sendProjects").isEmpty());
    }
}
