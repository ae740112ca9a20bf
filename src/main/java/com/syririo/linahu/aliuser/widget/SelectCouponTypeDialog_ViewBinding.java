package com.syririo.linahu.aliuser.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCouponTypeDialog_ViewBinding implements Unbinder {
    @UiThread
    public SelectCouponTypeDialog_ViewBinding(SelectCouponTypeDialog target, View source) {
        target.tvSure = Utils.findRequiredViewAsType(source, 2131232709, "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, 2131232246, "field 'tvCancel'", TextView.class);
        // The row layouts carry the click listeners; the check boxes only display the choice.
        target.ll_coupon = Utils.findRequiredViewAsType(source, 2131231685, "field 'll_coupon'", LinearLayout.class);
        target.ll_red_packet = Utils.findRequiredViewAsType(source, 2131231693, "field 'll_red_packet'", LinearLayout.class);
        target.cb_coupon = Utils.findRequiredViewAsType(source, 2131230891, "field 'cb_coupon'", CheckBox.class);
        target.cb_red_packet = Utils.findRequiredViewAsType(source, 2131230893, "field 'cb_red_packet'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
