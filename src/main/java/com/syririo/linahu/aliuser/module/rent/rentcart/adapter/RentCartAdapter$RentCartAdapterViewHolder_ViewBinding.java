/*
 * Binds every view field of RentCartAdapter.RentCartAdapterViewHolder to the view with the
 * matching resource id inside the row's root view. It does this once, in the constructor. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails with an exception if
 * the id is missing or the view has another type. The quoted string names the target field for
 * that error message. unbind does nothing, so the bound references stay set on the holder after
 * unbinding.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds no state of its own. All work happens in the constructor, which writes straight into the
 * package-visible fields of the target holder.
 */
public final class RentCartAdapter$RentCartAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RentCartAdapter$RentCartAdapterViewHolder_ViewBinding(final RentCartAdapter.RentCartAdapterViewHolder target, View source) {
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        // The option container is found under the tv_option1 id but cast to LinearLayout. The
        // layout must declare that id on a LinearLayout, and the same holds for the other three
        // option containers.
        target.llOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'llOption1'", LinearLayout.class);
        target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
        // Each option has three views: a LinearLayout container, an ImageView and a TextView.
        // bindData switches the icon and text of each one separately.
        target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1_text, "field 'tvOption1'", TextView.class);
        target.llOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'llOption2'", LinearLayout.class);
        target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
        target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2_text, "field 'tvOption2'", TextView.class);
        target.llOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'llOption3'", LinearLayout.class);
        target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
        target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3_text, "field 'tvOption3'", TextView.class);
        target.llOption4 = Utils.findRequiredViewAsType(source, R.id.tv_option4, "field 'llOption4'", LinearLayout.class);
        target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option4, "field 'ivOption4'", ImageView.class);
        target.tvOption4 = Utils.findRequiredViewAsType(source, R.id.tv_option4_text, "field 'tvOption4'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tv_rent_type, "field 'tvRentType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // These views are shown or hidden in bindData depending on hire type: the hire-time list
        // goes with hire type 0 and the month date pair with any other hire type.
        target.clMonthDate = Utils.findRequiredViewAsType(source, R.id.cl_monthdate, "field 'clMonthDate'", ConstraintLayout.class);
        // The field keeps its underscore name because the field name string must match the
        // holder's declared field.
        target.rcv_hiretimes = Utils.findRequiredViewAsType(source, R.id.rcv_hiretimes, "field 'rcv_hiretimes'", RecyclerView.class);
        target.tvMonthStartTime = Utils.findRequiredViewAsType(source, R.id.tv_monthstarttime, "field 'tvMonthStartTime'", TextView.class);
        target.tvMonthEndTime = Utils.findRequiredViewAsType(source, R.id.tv_monthendtime, "field 'tvMonthEndTime'", TextView.class);
        target.tvSearchDistance = Utils.findRequiredViewAsType(source, R.id.tv_search_distance, "field 'tvSearchDistance'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalAmount'", TextView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        // The CheckBox is bound separately from its clickable container llCheck. bindData toggles
        // the box from the container's click.
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
        target.clMinus = Utils.findRequiredViewAsType(source, R.id.cl_minus, "field 'clMinus'", ConstraintLayout.class);
        target.clPlus = Utils.findRequiredViewAsType(source, R.id.cl_plus, "field 'clPlus'", ConstraintLayout.class);
        // This EditText holds the vehicle count as text. The holder parses it back to an int on
        // the minus and price-detail clicks.
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
        target.tvNoCar = Utils.findRequiredViewAsType(source, R.id.tv_no_car, "field 'tvNoCar'", TextView.class);
        // TagFlowLayout comes from the com.zhy flowlayout library. bindData either gives it a new
        // TagAdapter or clears its child views.
        target.tfTools = Utils.findRequiredViewAsType(source, R.id.tf_tools, "field 'tfTools'", TagFlowLayout.class);
        target.clPriceDetail = Utils.findRequiredViewAsType(source, R.id.cl_pricedetail, "field 'clPriceDetail'", ConstraintLayout.class);
        target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    }

    /**
     * The body is empty, so no field is cleared and no listener is removed when the binding is
     * released.
     */
    @Override
    public void unbind() {
    }
}
