/*
 * Exercises the talent-market features: hiring posts in the "employments" table and job-wanted
 * posts in the "jobWanted" table, against the shared test server. post seeds a row as another user
 * would have published it. The tests browse the job centre with an area filter, then publish, edit
 * and delete their own posts through the mine tab and each row's popup menu. They also reject a
 * post with no name and hide the centre when the seed flag turns it off. Helpers from SaleCarTest
 * do the typing, pickers, dialogs and row lookup, and AppDriver.until waits out each server round
 * trip before the next step.
 */
package com.syririo.linahu.aliuser.module.employ;

import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.callLatest;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.clickText;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.confirmLatest;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.pickFirst;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.row;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.signedIn;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.text;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.employ.employ.MyEmploymentActivity;
import com.syririo.linahu.aliuser.module.employ.employ.add.AddEmployActivity;
import com.syririo.linahu.aliuser.module.employ.home.JobCentreActivity;
import com.syririo.linahu.aliuser.module.employ.jobwanted.MyJobWantedActivity;
import com.syririo.linahu.aliuser.module.employ.jobwanted.add.AddJobWantedActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobTest {

    /**
     * Shared server state that the app reads and writes.
     */
    ServerState state = TestApplication.server.state;

    /** A post another user published (what the add endpoints store). */
    JsonObject post(String table, String mobile, String province, String city, String area, String... fields) {
        // fields is a flat key-value list and must have an even length, or fields[i + 1] throws;
        // for example "job", "X", "user_count", "2" adds job and user_count. The poster is
        // registered with the given mobile, and phone_num repeats it, which is the number a dial
        // Intent for this post should carry.
        JsonObject post = new JsonObject();
        post.addProperty("Id", state.nextId());
        post.addProperty("create_user", state.addUser(mobile, "pw").id());
        post.addProperty("create_time", "2026-12-01 10:00:00");
        post.addProperty("province", province);
        post.addProperty("city", city);
        post.addProperty("area", area);
        post.addProperty("phone_num", mobile);
        for (int i = 0; i < fields.length; i += 2) {
            post.addProperty(fields[i], fields[i + 1]);
        }
        state.table(table).add(post);
        return post;
    }

    /**
     * Opens the mine tab and waits until the given row exists and is shown; it may not be inflated
     * right after the tab click, hence the null check.
     */
    static void openMine(MainActivity main, int row) {
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(row) != null && main.findViewById(row).isShown());
        main.findViewById(row).performClick();
    }

    /**
     * Opens the row's more-popup and clicks the item whose text matches; the assertion fails if
     * the latest popup has no such item.
     */
    static void menu(View row, String item) {
        row.findViewById(R.id.ivMore).performClick();
        assertTrue(clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
    }

    @Test
    public void theJobCentreListsHiringByAreaAndSeekersAndCallsAPoster() {
        // Two hiring posts in different provinces and one job seeker, so the area filter below has
        // something to exclude.
        post("employments", "13900000001", "浙江省", "杭州市", "西湖区", "job", "吊车司机", "user_count", "2", "real_name", "王");
        post("employments", "13900000002", "江苏省", "南京市", "玄武区", "job", "挖机司机", "user_count", "1", "real_name", "李");
        post("jobWanted", "13900000003", "江苏省", "苏州市", "姑苏区", "expect_job", "塔吊司机", "real_name", "张");
        MainActivity main = signedIn(state, "13800000001");
        AppDriver.until(() -> main.findViewById(R.id.llTalentMarkets).isShown());

        main.findViewById(R.id.llTalentMarkets).performClick();
        JobCentreActivity centre = AppDriver.follow(main, JobCentreActivity.class);
        RecyclerView hiring = centre.findViewById(R.id.rcv_employ);
        // Asking for row 1 confirms that both hiring posts are listed before the filter is
        // applied.
        row(hiring, 1);
        pickFirst(centre, R.id.tvExpectArea); // 浙江省 杭州市 西湖区
        // After the area is picked only the post in that area should remain.
        AppDriver.until(() -> hiring.getAdapter().getItemCount() == 1);
        View first = row(hiring, 0);
        assertEquals("吊车司机", text(first, R.id.tvPosition));
        assertEquals("杭州市-西湖区", text(first, R.id.tvAddressArea));
        first.findViewById(R.id.ivPhone).performClick();
        // callLatest answers the call prompt; the dial Intent that follows must carry the poster's
        // phone_num.
        callLatest();
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        centre.findViewById(R.id.tv_jobWanted).performClick();
        RecyclerView seekers = centre.findViewById(R.id.rcv_jobwanted);
        assertEquals("塔吊司机", text(row(seekers, 0), R.id.tvPosition));
        // The seeker row's tvRealName is expected to show the poster's mobile.
        assertEquals("13900000003", text(row(seekers, 0), R.id.tvRealName));
    }

    @Test
    public void publishesEditsAndDeletesMyJobWantedPostWhichOthersFind() {
        MainActivity main = signedIn(state, "13800000001");
        openMine(main, R.id.cl_jobwanted);
        MyJobWantedActivity mine = AppDriver.follow(main, MyJobWantedActivity.class);
        mine.findViewById(R.id.tvAdd).performClick();
        AddJobWantedActivity add = AppDriver.follow(mine, AddJobWantedActivity.class);
        type(add, R.id.et_real_name, "赵六");
        type(add, R.id.et_position, "汽车吊司机");
        pickFirst(add, R.id.et_address_area);
        type(add, R.id.et_remark, "十年驾龄");
        add.findViewById(R.id.btn_submit).performClick();
        // Waits for the add screen to close, then checks the stored row.
        AppDriver.until(add::isFinishing);

        JsonObject post = state.table("jobWanted").get(0);
        assertEquals("赵六", post.get("real_name").getAsString());
        // The area comes from the first picker choice, the same first district the centre test
        // filters on.
        assertEquals("西湖区", post.get("area").getAsString());
        // phone_num is never typed; it is expected to be the signed-in user's mobile.
        assertEquals("13800000001", post.get("phone_num").getAsString());
        RecyclerView list = mine.findViewById(R.id.rcv_jobwanted);
        // The list refreshes asynchronously after the add screen closes.
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("汽车吊司机", text(row(list, 0), R.id.tvPosition));

        menu(row(list, 0), "编辑");
        AddJobWantedActivity edit = AppDriver.follow(mine, AddJobWantedActivity.class);
        assertEquals("赵六", text(edit, R.id.et_real_name));
        type(edit, R.id.et_position, "履带吊司机");
        edit.findViewById(R.id.btn_submit).performClick();
        // The test polls the row object read earlier, so the edit is expected to update the stored
        // row in place rather than add another.
        AppDriver.until(() -> post.get("expect_job").getAsString().equals("履带吊司机"));
        AppDriver.until(() -> text(row(list, 0), R.id.tvPosition).equals("履带吊司机"));

        // 其他用户在人才市场的求职里找到它
        String myToken = SpUtil.getToken();
        SpUtil.setToken(state.openSession(state.addUser("13900000001", "pw")));
        // The centre is built directly, without going through the main screen.
        JobCentreActivity centre = Robolectric.buildActivity(JobCentreActivity.class).setup().get();
        centre.findViewById(R.id.tv_jobWanted).performClick();
        assertEquals("履带吊司机", text(row(centre.findViewById(R.id.rcv_jobwanted), 0), R.id.tvPosition));
        SpUtil.setToken(myToken);

        menu(row(list, 0), "删除");
        // confirmLatest accepts the delete confirmation; the table must then end up empty.
        confirmLatest();
        AppDriver.until(() -> state.table("jobWanted").isEmpty());
    }

    @Test
    public void publishesEditsAndDeletesMyHiringPost() {
        MainActivity main = signedIn(state, "13800000001");
        openMine(main, R.id.cl_employ);
        MyEmploymentActivity mine = AppDriver.follow(main, MyEmploymentActivity.class);
        mine.findViewById(R.id.tvAdd).performClick();
        AddEmployActivity add = AppDriver.follow(mine, AddEmployActivity.class);
        type(add, R.id.et_realName, "钱七");
        type(add, R.id.et_position, "信号工");
        type(add, R.id.et_employCount, "3");
        pickFirst(add, R.id.et_address_area);
        add.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(add::isFinishing);

        JsonObject post = state.table("employments").get(0);
        assertEquals("信号工", post.get("job").getAsString());
        // The count is typed as text but stored as a number.
        assertEquals(3, post.get("user_count").getAsInt());
        RecyclerView list = mine.findViewById(R.id.rcv_employment);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);

        menu(row(list, 0), "编辑");
        AddEmployActivity edit = AppDriver.follow(mine, AddEmployActivity.class);
        assertEquals("3", text(edit, R.id.et_employCount));
        type(edit, R.id.et_employCount, "5");
        edit.findViewById(R.id.btn_submit).performClick();
        // The edited count must reach the same stored row.
        AppDriver.until(() -> post.get("user_count").getAsInt() == 5);

        menu(row(list, 0), "删除");
        confirmLatest();
        AppDriver.until(() -> state.table("employments").isEmpty());
    }

    @Test
    public void aPostWithNoNameIsNotSent() {
        MainActivity main = signedIn(state, "13800000001");
        openMine(main, R.id.cl_employ);
        MyEmploymentActivity mine = AppDriver.follow(main, MyEmploymentActivity.class);
        mine.findViewById(R.id.tvAdd).performClick();
        Activity add = AppDriver.follow(mine, AddEmployActivity.class);
        type(add, R.id.et_position, "信号工");
        add.findViewById(R.id.btn_submit).performClick();

        // With the name empty, a toast asks for a name and no row is stored.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(state.table("employments").isEmpty());
    }

    @Test
    public void withTheJobCentreOffItsEntriesAreHidden() {
        // The seed flag is set before signing in so the home answer already carries it.
        state.seed.addProperty("showJobCentre", 0);
        MainActivity main = signedIn(state, "13800000001");
        // the home answer applied: it stores the job centre's flag with the entry's visibility
        AppDriver.until(() -> SpUtil.getObject(Integer.class, "showJobCenter") != null);

        // GONE, not INVISIBLE, so the entry takes no space on the home screen.
        assertEquals(View.GONE, main.findViewById(R.id.llTalentMarkets).getVisibility());
    }
}
