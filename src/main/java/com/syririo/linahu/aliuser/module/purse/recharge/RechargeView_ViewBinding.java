/*
 * Binds RechargeView's five widgets for ButterKnife. The constructor finds each one by id in the
 * source view and throws if one is missing or of another type. unbind clears them along with the
 * target and returns early if it was already unbound.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class RechargeView_ViewBinding implements Unbinder {
    private RechargeView target;

    @UiThread
    public RechargeView_ViewBinding(RechargeView target, View source) {
        this.target = target;

        target.clPayWay = Utils.findRequiredViewAsType(source, R.id.cl_pay_way, "field 'clPayWay'", ConstraintLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.ivPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_way_logo, "field 'ivPayWayLogo'", ImageView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeView target = this.target;
        if (target == null) {
            return;
        }
        // Nulling target first means a second unbind call returns at the check above.
        this.target = null;

        target.clPayWay = null;
        target.etAmount = null;
        target.btnNext = null;
        target.ivPayWayLogo = null;
        target.tvPayWay = null;
    }
}
