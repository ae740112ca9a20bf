/*
 * Fills every @BindView field of a WJJRentCarLazyView by finding its id under a given root view
 * and casting the result to the field's type. All 26 lookups run in the constructor, so creating
 * this object is the bind step. The target's fields are set only after the constructor returns
 * normally. unbind is empty, so the fields keep their view references after it runs.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjjlazy;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class WJJRentCarLazyView_ViewBinding implements Unbinder {
    @UiThread
    public WJJRentCarLazyView_ViewBinding(WJJRentCarLazyView target, View source) {
        // findRequiredViewAsType throws IllegalStateException when an id is absent from source or
        // the found view is not of the given class, and the quoted string names the field in that
        // message. Lookups run top to bottom, so a failure partway leaves earlier fields set and
        // later ones null. For example, a missing R.id.tv_back leaves tvBack through rcv_day_date
        // unassigned.
        target.flSelWeight = Utils.findRequiredViewAsType(source, R.id.fl_sel_weight, "field 'flSelWeight'", FrameLayout.class);
        // This order differs from the field order in WJJRentCarLazyView. It matters only for which
        // fields stay null when a lookup fails.
        target.clFront = Utils.findRequiredViewAsType(source, R.id.cl_front, "field 'clFront'", ConstraintLayout.class);
        target.clBack = Utils.findRequiredViewAsType(source, R.id.cl_back, "field 'clBack'", ConstraintLayout.class);
        target.tvUnder100 = Utils.findRequiredViewAsType(source, R.id.tv_under_100, "field 'tvUnder100'", TextView.class);
        target.tv100To200 = Utils.findRequiredViewAsType(source, R.id.tv100_to_200, "field 'tv100To200'", TextView.class);
        target.tv200To300 = Utils.findRequiredViewAsType(source, R.id.tv_200_to_300, "field 'tv200To300'", TextView.class);
        target.tvUp300 = Utils.findRequiredViewAsType(source, R.id.tv_up_300, "field 'tvUp300'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.clSelWeight = Utils.findRequiredViewAsType(source, R.id.cl_sel_weight, "field 'clSelWeight'", ConstraintLayout.class);
        target.rcv_weight = Utils.findRequiredViewAsType(source, R.id.rcv_weight, "field 'rcv_weight'", RecyclerView.class);
        target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_addCart, "field 'tvAddCart'", TextView.class);
        target.rg_rent_type = Utils.findRequiredViewAsType(source, R.id.rg_rent_type, "field 'rg_rent_type'", RadioGroup.class);
        target.clNightShift = Utils.findRequiredViewAsType(source, R.id.cl_night_shift, "field 'clNightShift'", ConstraintLayout.class);
        target.rlDayDate = Utils.findRequiredViewAsType(source, R.id.rl_day_date, "field 'rlDayDate'", RelativeLayout.class);
        target.llMonthDate = Utils.findRequiredViewAsType(source, R.id.ll_month_date, "field 'llMonthDate'", LinearLayout.class);
        target.clDayRentType = Utils.findRequiredViewAsType(source, R.id.cl_day_rent_type, "field 'clDayRentType'", ConstraintLayout.class);
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_month_date, "field 'clMonthDate'", ConstraintLayout.class);
        target.tvMonthDate = Utils.findRequiredViewAsType(source, R.id.tv_month_date, "field 'tvMonthDate'", TextView.class);
        target.clDuration = Utils.findRequiredViewAsType(source, R.id.cl_duration, "field 'clDuration'", ConstraintLayout.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.clPriceDetail = Utils.findRequiredViewAsType(source, R.id.cl_price_detail, "field 'clPriceDetail'", ConstraintLayout.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, R.id.tv_sure_rent, "field 'tvSureRent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.cl_shoppingcart = Utils.findRequiredViewAsType(source, R.id.cl_shoppingcart, "field 'cl_shoppingcart'", ConstraintLayout.class);
        target.rcv_day_date = Utils.findRequiredViewAsType(source, R.id.rcv_day_date, "field 'rcv_day_date'", RecyclerView.class);
    }

  /**
   * Neither nulls the target's fields nor releases anything, so calling it any number of times has
   * no effect.
   */
  @Override
  public void unbind() {
  }
}
