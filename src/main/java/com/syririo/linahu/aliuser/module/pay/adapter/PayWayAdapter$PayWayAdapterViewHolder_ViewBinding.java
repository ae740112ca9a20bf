/*
 * Fills the five view fields of a PayWayAdapter pay-way row holder from that row's view. The
 * dollar sign in the class name mirrors the nested holder's binary name, with _ViewBinding added.
 */
package com.syririo.linahu.aliuser.module.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class PayWayAdapter$PayWayAdapterViewHolder_ViewBinding implements Unbinder {
    /**
     * Expects source to contain all five ids. A missing or mistyped one throws and leaves the
     * later fields unset.
     */
    @UiThread
    public PayWayAdapter$PayWayAdapterViewHolder_ViewBinding(PayWayAdapter.PayWayAdapterViewHolder target,
                                                             View source) {
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
        target.clPayWay = Utils.findRequiredViewAsType(source, R.id.clPayWay, "field 'clPayWay'", ConstraintLayout.class);
        target.ivPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_payWayLogo, "field 'ivPayWayLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
