package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

/**
 * Binds the re-recharge layout views by resource id; all of them are required.
 */
public class ReRechargeWithPublicView_ViewBinding implements Unbinder {
    @UiThread
    public ReRechargeWithPublicView_ViewBinding(ReRechargeWithPublicView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, 2131231741, "field 'multiple_status_view'", MultipleStatusView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, 2131232186, "field 'tvAmount'", TextView.class);
        target.tvModify = Utils.findRequiredViewAsType(source, 2131232468, "field 'tvModify'", TextView.class);
        target.tvTradeNo = Utils.findRequiredViewAsType(source, 2131232763, "field 'tvTradeNo'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, 2131232285, "field 'tvCompanyName'", TextView.class);
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, 2131232213, "field 'tvBankCardNo'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, 2131232215, "field 'tvBankName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, 2131231396, "field 'ivImage'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, 2131230861, "field 'btnSubmit'", Button.class);
    }

  @Override
  public void unbind() {
  }
}
