/*
 * Assigns each of the screen's bound views by id from the source view, casting it to the field's
 * type. findRequiredViewAsType throws, naming the quoted field, when a view is missing or of
 * another type, so the layout must contain all nine ids. The fields are package-private in
 * ReRechargeWithPublicView so they can be set from here, and unbind leaves them set.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;

public class ReRechargeWithPublicView_ViewBinding implements Unbinder {
    @UiThread
    public ReRechargeWithPublicView_ViewBinding(ReRechargeWithPublicView target, View source) {
        // The status view whose loading, content, error and no-network states the presenter's
        // callbacks switch between.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
        target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

  @Override
  public void unbind() {
  }
}
