/*
 * Assigns the six view fields of SelectCouponTypeDialog from the source view by id: the confirm
 * and cancel texts, the two option rows and their checkboxes. Each lookup throws, naming the
 * field, if the id is missing or the view has another type. All six must therefore be present
 * before the dialog's listeners can be attached to them.
 */
package com.syririo.linahu.aliuser.widget;

import com.syririo.linahu.aliuser.R;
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
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
        target.ll_red_packet = Utils.findRequiredViewAsType(source, R.id.ll_red_packet, "field 'll_red_packet'", LinearLayout.class);
        target.cb_coupon = Utils.findRequiredViewAsType(source, R.id.cb_coupon, "field 'cb_coupon'", CheckBox.class);
        target.cb_red_packet = Utils.findRequiredViewAsType(source, R.id.cb_red_packet, "field 'cb_red_packet'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
