/*
 * Binds each view field of SignOrderDialog to the view with the matching id in the given source
 * view, and checks each view's type when it binds. The dialog's ButterKnife.bind call in onCreate
 * runs this constructor after the layout is inflated.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class SignOrderDialog_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an exception that names the field if the id is missing from the source
   * or the view has another type, so the layout has to contain every id with the matching widget
   * class.
   */
  @UiThread
  public SignOrderDialog_ViewBinding(SignOrderDialog target, View source) {
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field \'ivClose\'", ImageView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field \'tvRemainTime\'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field \'tvSure\'", TextView.class);
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field \'tvOrderTotalAmount\'", TextView.class);
    target.tvPayTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_amount, "field \'tvPayTotalAmount\'", TextView.class);
    target.clDailyInterestRatio = Utils.findRequiredViewAsType(source, R.id.cl_daily_interest_ratio, "field \'clDailyInterestRatio\'", ConstraintLayout.class);
    target.tvDailyInterestRatio = Utils.findRequiredViewAsType(source, R.id.tv_daily_interest_ratio, "field \'tvDailyInterestRatio\'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field \'tvInterest\'", TextView.class);
    target.clInterest = Utils.findRequiredViewAsType(source, R.id.cl_interest, "field \'clInterest\'", ConstraintLayout.class);
    target.clPayDate = Utils.findRequiredViewAsType(source, R.id.cl_pay_date, "field \'clPayDate\'", ConstraintLayout.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field \'tvPayDate\'", EditText.class);
    target.tvPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_pay_record, "field \'tvPayRecord\'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field \'tvAgreement\'", TextView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field \'cb_check\'", CheckBox.class);
    target.clInterestFreeDays = Utils.findRequiredViewAsType(source, R.id.cl_interest_free_days, "field \'clInterestFreeDays\'", ConstraintLayout.class);
    target.tvInterestFreeDays = Utils.findRequiredViewAsType(source, R.id.tv_interest_free_days, "field \'tvInterestFreeDays\'", TextView.class);
    target.clPayDateLatest = Utils.findRequiredViewAsType(source, R.id.cl_pay_date_latest, "field \'clPayDateLatest\'", ConstraintLayout.class);
    target.tvPayDateLatest = Utils.findRequiredViewAsType(source, R.id.tv_pay_date_latest, "field \'tvPayDateLatest\'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field \'llTimer\'", LinearLayout.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field \'clCoupon\'", ConstraintLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field \'tvCouponName\'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field \'tvCoupon\'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field \'ivCoupon\'", ImageView.class);
  }
  /**
   * Unbinding does nothing here, so the dialog keeps its view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
