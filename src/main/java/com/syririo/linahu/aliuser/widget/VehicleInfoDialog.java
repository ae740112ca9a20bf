/*
 * Fills a cancelable WarnDialog with owner and plate on two lines and the button text 知道了.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;

/**
 * 车辆信息：车主和车牌号。
 */
public class VehicleInfoDialog extends WarnDialog {

    public VehicleInfoDialog(Context context, String ownerName, String licensePlate) {
        super(context, false);
        setContent("车主：" + ownerName + "\n车牌号：" + licensePlate);
        setButtonText("知道了");
    }
}
