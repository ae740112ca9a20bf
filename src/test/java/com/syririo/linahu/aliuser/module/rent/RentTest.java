package com.syririo.linahu.aliuser.module.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.certificate.signorder.SignOrderIdentifyActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.makeup.MakeUpOrderActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.rent.confirmorder.ConfirmOrderActivity;
import com.syririo.linahu.aliuser.module.rent.historyaddress.HistoryAddressActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.RentCarActivity;
import com.syririo.linahu.aliuser.module.rent.rentcart.RentCartActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd.RentCarPageFragment;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd.QcdRentCarFragment;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td.TDRentCarMvpHost;
import com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj.WJJRentCarMvpHelper;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RentTest {

    ServerState state = TestApplication.server.state;
    ServerState.UserRecord user;

    /** 已实名认证、登录的用户，曾在杭州西湖区下过一单（历史地址由此而来） */
    void signIn() {
        user = state.addUser("13800000031", "pw");
        user.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(user));
        JsonObject earlier = new JsonObject(), row = new JsonObject();
        earlier.addProperty("Id", state.nextId());
        earlier.addProperty("user_id", user.id());
        earlier.addProperty("state", 3);
        earlier.addProperty("category", "commentOrder");
        row.addProperty("province", "浙江省");
        row.addProperty("city", "杭州市");
        row.addProperty("area", "西湖区");
        row.addProperty("address", "文三路 100 号");
        row.addProperty("longitude", 120.15);
        row.addProperty("latitude", 30.28);
        row.addProperty("order_code", 12);
        JsonArray rows = new JsonArray();
        rows.add(row);
        earlier.add("orders", rows);
        state.orders.add(earlier);
    }

    /** 首页 › 租车 */
    RentCarActivity openRent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> SpUtil.getUser() != null);
        main.findViewById(R.id.ivRentCar2).performClick();
        return AppDriver.follow(main, RentCarActivity.class);
    }

    static View page(RentCarActivity rent, Class<? extends Fragment> kind) {
        for (Fragment f : rent.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 点选择器的“确定” */
    static void confirmPicker() {
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** 从历史地址选第一条，结果交回租车页 */
    static void pickHistoryAddress(Activity rent, View page, int button) {
        page.findViewById(button).performClick();
        Intent started = shadowOf(rent).peekNextStartedActivityForResult().intent;
        HistoryAddressActivity history = AppDriver.follow(rent, HistoryAddressActivity.class);
        AppDriver.until(() -> row(history.getWindow().getDecorView(), R.id.rcv_address, 0) != null);
        row(history.getWindow().getDecorView(), R.id.rcv_address, 0).findViewById(R.id.ll_address).performClick();
        assertTrue(history.isFinishing());
        shadowOf(rent).receiveResult(started, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
    }

    /** 汽车吊 25 吨、月租（默认起止日期、上午时段）、历史地址、通用优惠券（询价前） */
    View fillTruckCraneByTheMonth(RentCarActivity rent) {
        View qcd = page(rent, QcdRentCarFragment.class);
        AppDriver.until(() -> qcd.findViewById(R.id.clTools).getVisibility() == View.VISIBLE);

        pickHistoryAddress(rent, qcd, R.id.tvHistoryAddress);
        assertEquals("文三路 100 号", text(qcd, R.id.etAddress));

        qcd.findViewById(R.id.tvUnder100).performClick();
        AppDriver.until(() -> row(qcd, R.id.rcv_weight, 0) != null);
        row(qcd, R.id.rcv_weight, 0).findViewById(R.id.tv_weight).performClick();

        qcd.findViewById(R.id.rb_month).performClick();
        qcd.findViewById(R.id.etMonthDate).performClick();
        confirmPicker();
        qcd.findViewById(R.id.etMonthEndDate).performClick();
        confirmPicker();
        qcd.findViewById(R.id.etAmTime).performClick();
        confirmPicker();

        qcd.findViewById(R.id.etCoupon).performClick();
        confirmPicker();
        assertEquals("通用优惠券", text(qcd, R.id.etCoupon));
        return qcd;
    }

    View quoteTruckCraneByTheMonth(RentCarActivity rent) {
        View qcd = fillTruckCraneByTheMonth(rent);
        qcd.findViewById(R.id.tvSureRent).performClick();
        AppDriver.until(() -> "领券下单".equals(text(qcd, R.id.tvSubmit)));
        return qcd;
    }

    /** 月租 25 吨：月价 36000 按天数折算，距离在免费范围内 */
    static double monthlyPrice(View qcd) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long days = (f.parse(text(qcd, R.id.etMonthEndDate)).getTime() - f.parse(text(qcd, R.id.etMonthDate)).getTime()) / 86_400_000L + 1;
        return Math.round(36000.0 * days / 30 * 100) / 100.0;
    }

    @Test
    public void aTruckCraneMonthlyQuoteComesFromThePriceTableAndAnInvoiceTitleAddsTheTax() throws Exception {
        signIn();
        RentCarActivity rent = openRent();
        View qcd = quoteTruckCraneByTheMonth(rent);

        assertEquals(String.format("%.2f", monthlyPrice(qcd)), text(qcd, R.id.tvTotalAmount));
        assertEquals(View.VISIBLE, qcd.findViewById(R.id.tvSubmit).getVisibility());

        qcd.findViewById(R.id.tvPriceDetail).performClick();
        PriceDetailActivity detail = AppDriver.follow(rent, PriceDetailActivity.class);
        assertEquals("汽车吊", ((TextView) detail.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("25吨", ((TextView) detail.findViewById(R.id.tv_tonnage_model)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_count)).getText().toString());

        // 发票抬头：从发票信息里选一个审核通过的，重新询价加上 6% 税金和 15 元快递费，下单时带上抬头
        JsonObject title = new JsonObject();
        title.addProperty("Id", state.nextId());
        title.addProperty("create_user", user.id());
        title.addProperty("state", 1);
        title.addProperty("is_default", 0);
        title.addProperty("type", 0);
        title.addProperty("co_name", "杭州建工");
        title.addProperty("prov", "浙江省");
        state.table("invoiceTitles").add(title);
        qcd.findViewById(R.id.llInvoice).performClick();
        Intent started = shadowOf(rent).peekNextStartedActivityForResult().intent;
        HistoryBillActivity bills = AppDriver.follow(rent, HistoryBillActivity.class);
        AppDriver.until(() -> row(bills.getWindow().getDecorView(), R.id.rcv_bill, 0) != null);
        row(bills.getWindow().getDecorView(), R.id.rcv_bill, 0).findViewById(R.id.llCheck).performClick();
        bills.findViewById(R.id.btn_sure).performClick();
        shadowOf(rent).receiveResult(started, shadowOf(bills).getResultCode(), shadowOf(bills).getResultIntent());
        assertEquals("纸质增值税普通发票-杭州建工", text(qcd, R.id.etInvoice));
        qcd.findViewById(R.id.etCoupon).performClick();
        confirmPicker();
        qcd.findViewById(R.id.tvSureRent).performClick();
        AppDriver.until(() -> qcd.findViewById(R.id.tvSubmit).getVisibility() == View.VISIBLE);
        double price = monthlyPrice(qcd), tax = Math.round(price * 6) / 100.0;
        assertEquals(String.format("%.2f", price + tax + 15), text(qcd, R.id.tvTotalAmount));
        qcd.findViewById(R.id.tvSubmit).performClick();
        ConfirmOrderActivity confirm = AppDriver.follow(rent, ConfirmOrderActivity.class);
        AppDriver.until(() -> row(confirm.getWindow().getDecorView(), R.id.rcv_leader, 0) != null);
        confirm.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(confirm::isFinishing);
        JsonObject order = state.orders.get(state.orders.size() - 1);
        assertEquals(title.get("Id").getAsLong(), order.get("invoice_id").getAsLong());
        assertEquals(tax, order.get("tax_amount").getAsDouble(), 0.001);
    }

    @Test
    public void aConfirmedOrderWithTheCouponIsPlacedAndListedInTheOrderTab() throws Exception {
        signIn();
        RentCarActivity rent = openRent();
        View qcd = quoteTruckCraneByTheMonth(rent);
        double price = monthlyPrice(qcd);

        qcd.findViewById(R.id.tvSubmit).performClick();
        ConfirmOrderActivity confirm = AppDriver.follow(rent, ConfirmOrderActivity.class);
        AppDriver.until(() -> confirm.findViewById(R.id.cl_couponInfo).getVisibility() == View.VISIBLE
                && row(confirm.getWindow().getDecorView(), R.id.rcv_leader, 0) != null);
        assertEquals(String.format("%.2f", price), ((TextView) confirm.findViewById(R.id.tv_total_amount)).getText().toString());

        confirm.findViewById(R.id.cl_couponInfo).performClick();
        Dialog couponType = ShadowDialog.getLatestDialog();
        couponType.findViewById(2131231685).performClick();
        couponType.findViewById(2131232709).performClick();
        assertEquals(String.format("%.2f", price - 50), ((TextView) confirm.findViewById(R.id.tv_actual_amount)).getText().toString());

        confirm.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(confirm::isFinishing);

        JsonObject order = state.orders.get(state.orders.size() - 1);
        assertEquals(user.id(), order.get("user_id").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals("unPay", order.get("category").getAsString());
        assertEquals(price, order.get("money").getAsDouble(), 0.001);
        assertEquals(50, order.get("total_coupon_amount").getAsDouble(), 0.001);
        assertEquals("浙A12345", order.getAsJsonArray("orders").get(0).getAsJsonObject().get("license_plate").getAsString());
        // 订单详情：子订单带着询价的明细（台班费、距离）
        TotalOrderDetailActivity detail = AppDriver.follow(confirm, TotalOrderDetailActivity.class);
        AppDriver.until(() -> row(detail.getWindow().getDecorView(), R.id.rcv_order_child, 0) != null);
        View child = row(detail.getWindow().getDecorView(), R.id.rcv_order_child, 0);
        assertEquals(String.format("￥%.2f", price), text(child, R.id.tv_class_fee));
        assertEquals("1.00km", text(child, R.id.tv_distance));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_order).performClick();
        AppDriver.until(() -> {
            View r = row(main.getWindow().getDecorView(), R.id.rcv_order, 0);
            return r != null && order.get("original_number").getAsString().equals(text(r, R.id.tv_total_order_no));
        });
    }

    /** 共同的月租步骤：默认起止日期、一个时段，询价 */
    static void monthAndQuote(View kind, int start, int end, int am, int sure, int submit) {
        kind.findViewById(start).performClick();
        confirmPicker();
        kind.findViewById(end).performClick();
        confirmPicker();
        // 挖掘机的日租行里也有 et_am_time，月租的时段在 ll_month_date 里
        View month = kind.findViewById(R.id.ll_month_date);
        (month != null ? month : kind).findViewById(am).performClick();
        confirmPicker();
        kind.findViewById(sure).performClick();
        AppDriver.until(() -> kind.findViewById(submit).getVisibility() == View.VISIBLE);
    }

    static double days(View kind, int start, int end) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        return (f.parse(text(kind, end)).getTime() - f.parse(text(kind, start)).getTime()) / 86_400_000L + 1;
    }

    @Test
    public void theCrawlerExcavatorAndTowerTabsQuoteFromThePriceTable() throws Exception {
        signIn();
        RentCarActivity rent = openRent();

        // 履带吊（只有月租，默认夜班）：55 吨，月价 70000，带一副吊带（每天 50）
        View ldd = page(rent, RentCarPageFragment.class);
        AppDriver.until(() -> ldd.findViewById(R.id.clTools).getVisibility() == View.VISIBLE);
        pickHistoryAddress(rent, ldd, R.id.tv_history_address);
        ldd.findViewById(R.id.tv_under100).performClick();
        AppDriver.until(() -> row(ldd, R.id.rcv_weight, 0) != null);
        row(ldd, R.id.rcv_weight, 0).findViewById(R.id.tv_weight).performClick();
        row(ldd, R.id.rcv_tools, 0).findViewById(R.id.btn_plus).performClick();
        monthAndQuote(ldd, R.id.et_month_date, R.id.et_month_end_date, R.id.et_month_time, R.id.tvSureRent, R.id.tv_submit);
        double n = days(ldd, R.id.et_month_date, R.id.et_month_end_date);
        assertEquals(String.format("%.2f", Math.round((70000 * n / 30 + 50 * n) * 100) / 100.0), text(ldd, R.id.tv_total_amount));

        // 挖掘机月租：20 吨，月价 28000
        View wjj = page(rent, WJJRentCarMvpHelper.class);
        pickHistoryAddress(rent, wjj, R.id.tv_history_address);
        wjj.findViewById(R.id.tv_under100).performClick();
        AppDriver.until(() -> row(wjj, R.id.rcv_weight, 0) != null);
        row(wjj, R.id.rcv_weight, 0).findViewById(R.id.tv_weight).performClick();
        wjj.findViewById(R.id.rb_month).performClick();
        wjj.findViewById(R.id.et_coupon).performClick();
        confirmPicker();
        monthAndQuote(wjj, R.id.tv_month_start_date, R.id.tv_month_end_date, R.id.et_am_time, R.id.tv_sure_rent, R.id.tv_submit);
        n = days(wjj, R.id.tv_month_start_date, R.id.tv_month_end_date);
        assertEquals(String.format("%.2f", Math.round(28000 * n / 30 * 100) / 100.0), text(wjj, R.id.tv_total_amount));

        // 塔吊：型号 QTZ80 的参数，使用高度，月价 22000
        View td = page(rent, TDRentCarMvpHost.class);
        pickHistoryAddress(rent, td, R.id.tv_history_address);
        td.findViewById(R.id.et_car_type_no).performClick();
        confirmPicker();
        AppDriver.until(() -> "150.0".equals(text(td, R.id.tv_highest_height)));
        ((TextView) td.findViewById(R.id.et_height)).setText("60");
        monthAndQuote(td, R.id.etMonthDate, R.id.etMonthEndDate, R.id.etAmTime, R.id.tv_sure_rent, R.id.tvSubmit);
        n = days(td, R.id.etMonthDate, R.id.etMonthEndDate);
        assertEquals(String.format("%.2f", Math.round(22000 * n / 30 * 100) / 100.0), text(td, R.id.tv_total_amount));
    }

    @Test
    public void theTowerTabWithNoModelsTakesATapOnTheModelAndAHeight() {
        JsonArray models = state.seed.getAsJsonArray("rentTonnageModels");
        for (int i = models.size() - 1; i >= 0; i--) {
            if (models.get(i).getAsJsonObject().get("vehicle_type_id").getAsInt() == 8) models.remove(i);
        }
        signIn();
        View td = page(openRent(), TDRentCarMvpHost.class);
        AppDriver.until(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));

        td.findViewById(R.id.et_car_type_no).performClick();
        ((TextView) td.findViewById(R.id.et_height)).setText("60");
        assertEquals("60", text(td, R.id.et_height));
    }

    @Test
    public void aQuoteWithoutAnAddressIsRefusedByTheForm() {
        signIn();
        RentCarActivity rent = openRent();
        View qcd = page(rent, QcdRentCarFragment.class);
        AppDriver.until(() -> qcd.findViewById(R.id.clTools).getVisibility() == View.VISIBLE);
        qcd.findViewById(R.id.tvUnder100).performClick();
        AppDriver.until(() -> row(qcd, R.id.rcv_weight, 0) != null);
        row(qcd, R.id.rcv_weight, 0).findViewById(R.id.tv_weight).performClick();

        qcd.findViewById(R.id.tvSureRent).performClick();
        AppDriver.idleFor(Duration.ofSeconds(1));

        assertEquals("请选择作业地址", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApplication.server.requests.stream().noneMatch(r -> r.path.equals("hire/searchVehicle")));
        assertEquals(View.VISIBLE, qcd.findViewById(R.id.tvSureRent).getVisibility());
    }

    @Test
    public void anOverdueSignOrderBillStopsTheQuoteAndOffersRepayment() {
        signIn();
        JsonObject overdue = new JsonObject();
        overdue.addProperty("Id", state.nextId());
        overdue.addProperty("user_id", user.id());
        overdue.addProperty("state", 11);
        overdue.addProperty("order_pay_type", 1);
        overdue.addProperty("overdue_days", 3);
        overdue.addProperty("category", "unPayment");
        overdue.add("orders", new JsonArray());
        state.orders.add(overdue);
        RentCarActivity rent = openRent();
        View qcd = fillTruckCraneByTheMonth(rent);

        qcd.findViewById(R.id.tvSureRent).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog repay = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, qcd.findViewById(R.id.llSearchResult).getVisibility());

        repay.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(rent).getNextStartedActivity();
        assertEquals(BillAccountActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signOrderPaymentWithoutSignOrderIdentificationRevertsToImmediate() {
        signIn();
        RentCarActivity rent = openRent();
        View qcd = page(rent, QcdRentCarFragment.class);
        AppDriver.until(() -> qcd.findViewById(R.id.clTools).getVisibility() == View.VISIBLE);

        ((RadioButton) qcd.findViewById(R.id.rb_sign_order)).setChecked(true);
        AppDriver.until(() -> ((RadioButton) qcd.findViewById(R.id.rb_immediately)).isChecked());

        assertEquals("请先完成签单认证", ShadowToast.getTextOfLatestToast());
        assertEquals(SignOrderIdentifyActivity.class.getName(), shadowOf(rent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRentCartTakesAChangesAndSubmitsAndDeletes() throws Exception {
        signIn();
        RentCarActivity rent = openRent();
        View qcd = fillTruckCraneByTheMonth(rent);
        double price = monthlyPrice(qcd);

        qcd.findViewById(R.id.tvAddCart).performClick();
        AppDriver.until(() -> "1".equals(text(qcd, R.id.tvCartNumber)) && qcd.findViewById(R.id.tvCartNumber).getVisibility() == View.VISIBLE);
        assertEquals(1, state.table("rentCarts").size());

        qcd.findViewById(R.id.cl_shoppingcart).performClick();
        RentCartActivity cart = AppDriver.follow(rent, RentCartActivity.class);
        View screen = cart.getWindow().getDecorView();
        AppDriver.until(() -> row(screen, R.id.rcv_cart, 0) != null);
        row(screen, R.id.rcv_cart, 0).findViewById(R.id.cl_plus).performClick();
        AppDriver.until(() -> state.table("rentCarts").get(0).get("vehicle_num").getAsInt() == 2);
        // 合计 follows the checked rows before the quote
        AppDriver.until(() -> String.format("￥%.2f", price * 2).equals(text(screen, R.id.tv_total_amount)));

        cart.findViewById(R.id.tv_sure_rent).performClick();
        AppDriver.until(() -> cart.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        assertEquals(String.format("￥%.2f", price * 2), text(screen, R.id.tv_total_amount));

        cart.findViewById(R.id.tv_submit).performClick();
        ConfirmOrderActivity confirm = AppDriver.follow(cart, ConfirmOrderActivity.class);
        assertEquals(String.format("%.2f", price * 2), ((TextView) confirm.findViewById(R.id.tv_total_amount)).getText().toString());
        // 首付款：每台月租的 30%（运费在免费范围内），与询价、服务端一致
        assertEquals(String.format("%.2f", price * 0.6), ((TextView) confirm.findViewById(R.id.tv_down_payment)).getText().toString());

        cart.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state.table("rentCarts").isEmpty());
        assertEquals(0, user.info.get("count").getAsInt());
    }

    @Test
    public void aMadeUpOrderForAPlatformVehicleIsPlacedAndListed() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected() && SpUtil.getUser() != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 之前打开过的界面不算
        }
        main.findViewById(R.id.cl_make_up_order).performClick();
        MakeUpOrderActivity makeUp = AppDriver.follow(main, MakeUpOrderActivity.class);
        View screen = makeUp.getWindow().getDecorView();

        // 按车牌找到平台上的车，选型号、历史地址、月租上午时段，询价
        makeUp.findViewById(R.id.act_plate).performClick();
        ((TextView) makeUp.findViewById(R.id.act_plate2)).setText("浙A12345");
        AppDriver.until(() -> row(screen, R.id.rcv_vehicle_info, 0) != null);
        row(screen, R.id.rcv_vehicle_info, 0).performClick();
        assertEquals("张师傅", text(screen, R.id.tv_car_owner_name));
        // 车主的工具：张师傅的车只带吊带
        AppDriver.until(() -> makeUp.findViewById(R.id.cl_tools).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) makeUp.findViewById(R.id.rcv_tools)).getAdapter().getItemCount());
        makeUp.findViewById(R.id.tv_under_100).performClick();
        AppDriver.until(() -> row(screen, R.id.rcv_weight, 0) != null);
        row(screen, R.id.rcv_weight, 0).findViewById(R.id.tv_weight).performClick();
        pickHistoryAddress(makeUp, screen, R.id.tv_historyAddress);
        makeUp.findViewById(R.id.rb_month).performClick();
        // 日租行里也有 et_am_time，月租的时段在 ll_month_date 里
        View month = screen.findViewById(R.id.ll_month_date);
        for (int field : new int[] {R.id.et_month_date, R.id.et_month_end_date, R.id.et_am_time}) {
            month.findViewById(field).performClick();
            confirmPicker();
        }
        makeUp.findViewById(R.id.tv_sure_rent).performClick();
        AppDriver.until(() -> makeUp.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        double price = Math.round(36000 * days(screen, R.id.et_month_date, R.id.et_month_end_date) / 30 * 100) / 100.0;
        assertEquals(String.format("%.2f", price), text(screen, R.id.tv_total_amount));

        makeUp.findViewById(R.id.tv_submit).performClick();
        ConfirmOrderActivity confirm = AppDriver.follow(makeUp, ConfirmOrderActivity.class);
        AppDriver.until(() -> row(confirm.getWindow().getDecorView(), R.id.rcv_leader, 0) != null);
        confirm.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(confirm::isFinishing);

        JsonObject order = state.orders.get(state.orders.size() - 1);
        assertEquals(user.id(), order.get("user_id").getAsInt());
        assertEquals(1, order.get("order_create_type").getAsInt());
        assertEquals(price, order.get("money").getAsDouble(), 0.001);
        assertEquals("浙A12345", order.getAsJsonArray("orders").get(0).getAsJsonObject().get("license_plate").getAsString());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.tv_order).performClick();
        AppDriver.until(() -> {
            View r = row(again.getWindow().getDecorView(), R.id.rcv_order, 0);
            return r != null && order.get("original_number").getAsString().equals(text(r, R.id.tv_total_order_no));
        });
        assertEquals("用车单位-13800000031(13800000031)", text(row(again.getWindow().getDecorView(), R.id.rcv_order, 0), R.id.tv_make_up_user));

        // 订单 › ⋯ › 我要补单 打开的是同一个补单页
        again.findViewById(R.id.iv_more).performClick();
        assertTrue(clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "我要补单"));
        AppDriver.follow(again, MakeUpOrderActivity.class);
    }
}
