/*
 * Forwards to AuthFlowUtils without change, so the time slots and the sign-order tip behave
 * exactly as those methods do.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;

import java.util.List;

/**
 * 塔吊租车页用的时间段与签单提示，与 AuthFlowUtils 同一套规则
 */
public class CommonUtil {

    public static List<String> getWorkTimes(boolean am) {
        return AuthFlowUtils.buildAmHourSlots(am);
    }

    public static List<String> getHourTimes() {
        return AuthFlowUtils.buildAllHourSlots();
    }

    public static void showSignOrderTip(Context context) {
        AuthFlowUtils.checkSignOrderState(context);
    }
}
