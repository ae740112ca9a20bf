package com.syririo.linahu.aliuser.module.purse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithDetailActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 钱包：余额、明细、充值、提现、转账 */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {

    static ServerState state() {
        return TestApplication.server.state;
    }

    /** 一个已认证、已登录的用户 */
    static ServerState.UserRecord signIn(String mobile, double money) {
        ServerState.UserRecord user = state().addUser(mobile, "pw");
        user.info.addProperty("auditing_state", 1);
        user.info.addProperty("money", money);
        SpUtil.setToken(state().openSession(user));
        return user;
    }

    /** 我的 › 我的钱包 */
    static MyPurseActivity openPurse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_mypurse) != null && SpUtil.getUser() != null
                && SpUtil.getUser().getAuditing_state() == 1);
        main.findViewById(R.id.cl_mypurse).performClick();
        MyPurseActivity purse = AppDriver.follow(main, MyPurseActivity.class);
        AppDriver.until(() -> TestApplication.server.requests.stream().filter(r -> r.path.equals("user/userauth/app/info")).count() >= 2);
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
        return purse;
    }

    static void addTrade(int userId, double money, String title, int type) {
        JsonObject trade = new JsonObject();
        trade.addProperty("user_id", userId);
        trade.addProperty("money", money);
        trade.addProperty("title", title);
        trade.addProperty("type", type);
        trade.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        trade.addProperty("order_id", 0);
        state().table("trades").add(trade);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceAndEveryMovementOfMoney() {
        ServerState.UserRecord user = signIn("13800000001", 120.5);
        addTrade(user.id(), 100, "余额充值", 1);
        addTrade(user.id(), -30, "订单支付", 2);
        MyPurseActivity purse = openPurse();
        assertEquals("120.50", text(purse, R.id.tv_balance));

        purse.findViewById(R.id.tv_detail).performClick();
        TradeDetailActivity trades = AppDriver.follow(purse, TradeDetailActivity.class);
        RecyclerView list = trades.findViewById(R.id.rcv_trade);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("￥100.00", text(trades, R.id.tvIncome));
        assertEquals("￥30.00", text(trades, R.id.tvPay));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView money = list.getChildAt(0).findViewById(R.id.tv_money);
        assertEquals("-30.00", money.getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        TradeDetailWithDetailActivity detail = AppDriver.follow(trades, TradeDetailWithDetailActivity.class);
        AppDriver.until(() -> text(detail, R.id.tv_amount).length() > 0);
        assertEquals("-￥30.00", text(detail, R.id.tv_amount));
        assertEquals("订单支付", text(detail, R.id.tv_describe));
    }
}
