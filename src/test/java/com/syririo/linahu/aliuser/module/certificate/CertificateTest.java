package com.syririo.linahu.aliuser.module.certificate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;

import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.certificate.certificate.CertificateActivity;
import com.syririo.linahu.aliuser.module.certificate.modify.ModifyUserInfoActivity;
import com.syririo.linahu.aliuser.module.certificate.signorder.SignOrderIdentifyActivity;
import com.syririo.linahu.aliuser.module.certificate.userinfo.UserInfoActivity;
import com.syririo.linahu.aliuser.module.map.AddressMapActivity;
import com.syririo.linahu.aliuser.widget.OkDialog;
import com.syririo.linahu.aliuser.module.common.ViewFileActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    private ServerState.UserRecord user;

    private ServerState.UserRecord signIn(int auditingState) {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000012", "pw");
        user.info.addProperty("auditing_state", auditingState);
        SpUtil.setToken(state.openSession(user));
        this.user = user;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        return user;
    }

    /** The Mine tab, once it has the user as the server holds it. */
    private MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected() && SpUtil.getUser() != null
                && SpUtil.getUser().getAuditing_state() == user.info.get("auditing_state").getAsInt());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 之前打开过的界面不算
        }
        return main;
    }

    /** Mine tab, then the row with the given id; gives the screen it opens. */
    private <T extends Activity> T openFromMine(int row, Class<T> screen) {
        MainActivity main = mine();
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

    /** Picks images on the screen's grid (the picker hands them over). */
    private void pickImages(Activity screen, int grid, String... names) throws Exception {
        android.widget.AdapterView<?> view = screen.findViewById(grid);
        view.performItemClick(null, view.getAdapter().getCount() - 1, 0);
        AppDriver.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Intent result = pickedImage(names[0]);
        android.content.ClipData clip = android.content.ClipData.newRawUri("", result.getData());
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new android.content.ClipData.Item(pickedImage(names[i]).getData()));
        }
        result.setClipData(clip);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    /** The address screen, opened from the form: the device's location fix, then 确定. */
    private void pickAddress(Activity form, int row) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        form.findViewById(row).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(form).peekNextStartedActivityForResult();
        AddressMapActivity map = AppDriver.follow(form, AddressMapActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        fix.setAddress("浙江省杭州市西湖区文三路90号");
        fix.setPoiName("东部软件园");
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        map.onLocationChanged(fix);
        map.findViewById(R.id.tv_text).performClick();
        assertTrue(map.isFinishing());
        shadowOf(form).receiveResult(opened.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The platform's review passes the user's certification. */
    private static void approve(ServerState.UserRecord user) {
        JsonObject auth = TestApplication.server.state.table("userauth").get(0);
        auth.addProperty("auditing_state", 1);
        user.info.addProperty("auditing_state", 1);
        user.info.addProperty("user_name", auth.get("idcard_name").getAsString());
        user.info.addProperty("current_role", auth.get("role_id").getAsInt());
        user.info.addProperty("co_name", auth.get("co_name").getAsString());
    }

    private static OkDialog submitted() {
        AppDriver.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof OkDialog));
        return (OkDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OkDialog).findFirst().get();
    }

    private CertificateActivity openCertificate() {
        UserInfoActivity info = openFromMine(R.id.cl_userInfo, UserInfoActivity.class);
        AppDriver.until(() -> SpUtil.getUser() != null && "13800000012".contentEquals(((TextView) info.findViewById(R.id.tv_mobile)).getText()));
        info.findViewById(R.id.btn_certificate).performClick();
        return AppDriver.follow(info, CertificateActivity.class);
    }

    @Test
    public void aPersonSubmitsRealNameCertificationAndAfterApprovalTheGatedRowsOpen() throws Exception {
        ServerState.UserRecord user = signIn(-1);
        CertificateActivity form = openCertificate();
        pickImages(form, R.id.gv_idCardImage, "front.png", "back.png");
        AppDriver.until(() -> !TestApplication.server.state.files.isEmpty());
        type(form, R.id.et_realName, "张三");
        type(form, R.id.et_IDnumber, "11010519491231002X");
        pickAddress(form, R.id.rl_map);
        assertEquals("东部软件园", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());
        type(form, R.id.et_detail_address, "3号楼");
        form.findViewById(R.id.btn_submit).performClick();
        OkDialog done = submitted();
        assertEquals("身份认证已提交", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());

        assertEquals(0, user.info.get("auditing_state").getAsInt());
        JsonObject auth = TestApplication.server.state.table("userauth").get(0);
        assertEquals(6, auth.get("role_id").getAsInt());
        assertEquals("张三", auth.get("idcard_name").getAsString());
        assertEquals("杭州市", auth.get("city").getAsString());
        assertEquals("3号楼", auth.get("location").getAsString());
        assertEquals(2, auth.get("idcard_photo").getAsString().split(",").length);

        // 审核中，受限的行不打开
        MainActivity main = mine();
        main.findViewById(R.id.cl_sign_order_identification).performClick();
        assertEquals("实名认证审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        approve(user);
        openFromMine(R.id.cl_sign_order_identification, SignOrderIdentifyActivity.class);
    }

    @Test
    public void aCompanyIsRefusedWithoutItsNameThenSubmitsWithItsLicence() throws Exception {
        signIn(-1);
        CertificateActivity form = openCertificate();
        form.findViewById(R.id.rb_company).performClick();
        assertEquals("公司负责人姓名", ((TextView) form.findViewById(R.id.tv_realName)).getText().toString());
        pickImages(form, R.id.gv_idCardImage, "front.png", "back.png");
        pickImages(form, R.id.gv_businessLicenceImage, "licence.png");
        type(form, R.id.et_realName, "李四");
        type(form, R.id.et_IDnumber, "11010519491231002X");
        pickAddress(form, R.id.rl_map);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_company, "杭州某某建设有限公司");
        form.findViewById(R.id.btn_submit).performClick();
        submitted();
        JsonObject auth = TestApplication.server.state.table("userauth").get(0);
        assertEquals(7, auth.get("role_id").getAsInt());
        assertEquals("杭州某某建设有限公司", auth.get("co_name").getAsString());
        assertEquals(2, auth.get("idcard_photo").getAsString().split(",").length);
        assertTrue(auth.get("co_license").getAsString().startsWith(TestApplication.server.url()));
        assertEquals(1, TestApplication.server.requests.stream().filter(r -> r.path.equals("user/userauth/add")).count());

        // 知道了：表单关掉，不再收图片列表的事件
        submitted().findViewById(R.id.btn_sure).performClick();
        assertTrue(form.isFinishing());
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(form);
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(com.syririo.linahu.aliuser.event.DataEvent.class));
    }

    @Test
    public void aCertifiedUserModifiesTheDataAndSeesWhatWasSent() {
        ServerState.UserRecord user = signIn(-1);
        JsonObject auth = new JsonObject();
        auth.addProperty("Id", 900);
        auth.addProperty("user_id", user.id());
        auth.addProperty("role_id", 6);
        for (String[] field : new String[][] {{"idcard_name", "张三"}, {"idcard_number", "11010519491231002X"},
                {"idcard_photo", "http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg"}, {"phone_number", "13800000012"},
                {"province", "浙江省"}, {"city", "杭州市"}, {"area", "西湖区"}, {"address", "东部软件园"}, {"location", "3号楼"},
                {"co_name", ""}, {"co_license", ""}, {"remark", ""}}) {
            auth.addProperty(field[0], field[1]);
        }
        auth.addProperty("latitude", 30.28);
        auth.addProperty("longitude", 120.13);
        TestApplication.server.state.table("userauth").add(auth);
        approve(user);

        ModifyUserInfoActivity modify = openModify("更改资料");
        type(modify, R.id.et_mobile, "13900000013");
        type(modify, R.id.et_address_detail, "5号楼");
        modify.findViewById(R.id.btn_sumbit).performClick();
        assertEquals("资料已提交", ((TextView) submitted().findViewById(R.id.tv_message)).getText().toString());

        JsonObject sent = TestApplication.server.state.table("authdata").get(0);
        assertEquals("13900000013", sent.get("phone_number").getAsString());
        assertEquals("5号楼", sent.get("location").getAsString());
        assertEquals(auth.get("idcard_photo"), sent.get("idcard_photo"));
        assertEquals(1, user.info.get("auth_data_state").getAsInt());

        ModifyUserInfoActivity shown = openModify("查看资料");
        assertEquals("13900000013", ((TextView) shown.findViewById(R.id.et_mobile)).getText().toString());
        assertEquals("5号楼", ((TextView) shown.findViewById(R.id.et_address_detail)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.btn_sumbit).getVisibility());
    }

    private ModifyUserInfoActivity openModify(String button) {
        UserInfoActivity info = openFromMine(R.id.cl_userInfo, UserInfoActivity.class);
        TextView modify = info.findViewById(R.id.btn_modify);
        AppDriver.until(() -> modify.getVisibility() == View.VISIBLE && button.contentEquals(modify.getText()));
        modify.performClick();
        ModifyUserInfoActivity screen = AppDriver.follow(info, ModifyUserInfoActivity.class);
        AppDriver.until(() -> "张三".contentEquals(((TextView) screen.findViewById(R.id.et_realName)).getText()));
        return screen;
    }

    /** Fills an emergency contact row: name, mobile, and the relation picked on the wheel. */
    private static void fillContact(Activity screen, int row, String name, String mobile, int relation) {
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.rcvEmergencyContact);
        AppDriver.until(() -> list.getChildCount() > row);
        View item = list.getChildAt(row);
        ((EditText) item.findViewById(R.id.name)).setText(name);
        ((EditText) item.findViewById(R.id.phone)).setText(mobile);
        item.findViewById(R.id.relation).performClick();
        View wheel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.NumberPicker) find(wheel, v -> v instanceof android.widget.NumberPicker)).setValue(relation);
        find(wheel, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        AppDriver.until(() -> ((TextView) list.getChildAt(row).findViewById(R.id.relation)).getText().length() > 0);
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signOrderIdentificationPassesTheFaceCheckAndIsThenInReview() {
        ServerState.UserRecord user = signIn(1);
        user.info.addProperty("current_role", 6);
        SignOrderIdentifyActivity screen = openFromMine(R.id.cl_sign_order_identification, SignOrderIdentifyActivity.class);
        AppDriver.until(() -> screen.findViewById(R.id.btn_submit).isShown());
        fillContact(screen, 0, "王五", "13900000001", 1);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("签单认证已提交", ((TextView) submitted().findViewById(R.id.tv_message)).getText().toString());

        JsonObject identity = TestApplication.server.state.table("signorderidentify").get(0);
        assertEquals(0, identity.get("audit_state").getAsInt());
        JsonObject contact = identity.getAsJsonArray("emergency_contacts").get(0).getAsJsonObject();
        assertEquals("王五", contact.get("real_name").getAsString());
        assertEquals("配偶", contact.get("relation").getAsString());
        assertEquals(1, TestApplication.server.state.table("faceverify").get(0).get("passed").getAsInt());
        assertEquals(0, user.info.get("sign_order_identify_state").getAsInt());

        SignOrderIdentifyActivity again = openFromMine(R.id.cl_sign_order_identification, SignOrderIdentifyActivity.class);
        TextView tip = again.findViewById(R.id.tv_tip);
        AppDriver.until(() -> "正在审核中，请耐心等待".contentEquals(tip.getText()));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void aCompanyThatIsNotTheLegalPersonNeedsTheAuthorizationImage() {
        ServerState.UserRecord user = signIn(1);
        user.info.addProperty("current_role", 7);
        TestApplication.server.state.seed.getAsJsonObject("signOrderSet").addProperty("isRequired", 1);
        SignOrderIdentifyActivity screen = openFromMine(R.id.cl_sign_order_identification, SignOrderIdentifyActivity.class);
        AppDriver.until(() -> screen.findViewById(R.id.btn_submit).isShown());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_authorization).getVisibility());
        fillContact(screen, 0, "王五", "13900000001", 1);
        fillContact(screen, 1, "赵六", "13900000002", 4);
        screen.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(() -> "授权图片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestApplication.server.state.table("faceverify").isEmpty());

        screen.findViewById(R.id.tvViewModel).performClick();
        Intent template = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewFileActivity.class.getName(), template.getComponent().getClassName());
        assertEquals("授权书模版.docx", template.getStringExtra("fileName"));
    }
}
