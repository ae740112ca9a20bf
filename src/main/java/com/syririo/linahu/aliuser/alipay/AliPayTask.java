/*
 * Pays an order string and, when the result status equals the success code, shows a toast and
 * posts an EventBus MessageEvent picked by the payment type; any other status only shows the
 * result memo as a toast. execute, pay and start all take the same path: payV2 builds the result
 * map, then notifyPaid turns type into an event name through successEvent. notifyPaid is static,
 * so it can be called without a task instance.
 */
package com.syririo.linahu.aliuser.alipay;

import android.content.Context;

import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付：用服务端签好的 orderInfo 调起支付，成功（resultStatus 9000）后按 type 发出该支付场景的成功事件。
 * 支付宝 SDK 未接入，支付结果按用户取消（resultStatus 6001）返回；成功只能由测试调用 setPaidForTest 设置。
 */
public class AliPayTask {
    /**
     * Static, so once a test sets it, every task run afterwards reports success until it is set
     * back to false.
     */
    private static boolean paidForTest;

    private final int type;
    private final String orderInfo;

    /**
     * @param type 支付场景，微信支付用同一组值，见 successEvent
     */
    public AliPayTask(int type, Context context, String orderInfo) {
        this.type = type;
        this.orderInfo = orderInfo;
    }

    /**
     * 仅供测试：让之后的支付返回成功
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void execute() {
        Map<String, String> result = payV2(orderInfo);
        // Only the exact string "9000" counts as paid; "6001" or a missing status goes to the
        // toast branch.
        if ("9000".equals(result.get("resultStatus"))) {
            notifyPaid(type);
        } else {
            ToastUtil.showToast(result.get("memo"));
        }
    }

    public void pay() {
        execute();
    }

    public void start() {
        execute();
    }

    /**
     * 支付宝 PayTask.payV2 的结果（resultStatus、memo）
     */
    private Map<String, String> payV2(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("memo", paidForTest ? "支付成功" : "支付取消");
        return result;
    }

    /**
     * 支付成功：提示并发出 type 对应的事件（支付宝、微信共用）
     */
    public static void notifyPaid(int type) {
        ToastUtil.showToast("支付成功");
        String event = successEvent(type);
        // Types without a case, such as 3, 4 or 7, give null, so only the toast appears and no
        // event is posted.
        if (event != null) EventBus.getDefault().post(new MessageEvent(event));
    }

    private static String successEvent(int type) {
        switch (type) {
            case 0:
                return "orderPaySuccessWithOrderDetail";
            case 1:
                return "orderPaySuccessWithOrderList";
            case 2:
                return "orderPaySuccessWithPayRecord";
            case 5:
                return "rechargeSuccess";
            case 6:
                return "invoicePaySuccess";
            case 10:
                return "signOrderPaySuccessWithOrderDetail";
            case 11:
                return "signOrderPaySuccessWithOrderList";
            case 12:
                return "signOrderPaySuccessWithPayRecord";
            case 13:
                return "signOrderPaySuccessWithBillAccount";
            case 14:
                return "signOrderPaySuccessWithInvoiceBillAccount";
            default:
                return null;
        }
    }
}
