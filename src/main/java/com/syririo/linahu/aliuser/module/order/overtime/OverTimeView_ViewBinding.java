package com.syririo.linahu.aliuser.module.order.overtime;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds every OverTimeView field from the inflated layout by resource id; each id must exist in
 * the layout with the stated widget type, or binding fails when the view is built.
 */
public class OverTimeView_ViewBinding implements Unbinder {
    @UiThread
    public OverTimeView_ViewBinding(OverTimeView target, View source) {
        // The quoted field name is only used in the failure message, so it must stay in step with
        // the field it describes when a field is renamed.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, 2131231741, "field 'multiple_status_view'", MultipleStatusView.class);
        target.etDate = Utils.findRequiredViewAsType(source, 2131231136, "field 'etDate'", TextView.class);
        target.etTime = Utils.findRequiredViewAsType(source, 2131231181, "field 'etTime'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, 2131232258, "field 'tvCarType'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, 2131232814, "field 'tvWeight'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, 2131232657, "field 'tvRentType'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, 2131232578, "field 'tvPlateNumber'", TextView.class);
        // The four option rows each come as a container, icon and label triple; ids run in
        // matching order across the three groups.
        target.llOption1 = Utils.findRequiredViewAsType(source, 2131231600, "field 'llOption1'", LinearLayout.class);
        target.ivOption1 = Utils.findRequiredViewAsType(source, 2131231412, "field 'ivOption1'", ImageView.class);
        target.tvOption1 = Utils.findRequiredViewAsType(source, 2131232500, "field 'tvOption1'", TextView.class);
        target.llOption2 = Utils.findRequiredViewAsType(source, 2131231601, "field 'llOption2'", LinearLayout.class);
        target.ivOption2 = Utils.findRequiredViewAsType(source, 2131231413, "field 'ivOption2'", ImageView.class);
        target.tvOption2 = Utils.findRequiredViewAsType(source, 2131232501, "field 'tvOption2'", TextView.class);
        target.llOption3 = Utils.findRequiredViewAsType(source, 2131231602, "field 'llOption3'", LinearLayout.class);
        target.ivOption3 = Utils.findRequiredViewAsType(source, 2131231414, "field 'ivOption3'", ImageView.class);
        target.tvOption3 = Utils.findRequiredViewAsType(source, 2131232502, "field 'tvOption3'", TextView.class);
        target.llOption4 = Utils.findRequiredViewAsType(source, 2131231603, "field 'llOption4'", LinearLayout.class);
        target.ivOption4 = Utils.findRequiredViewAsType(source, 2131231415, "field 'ivOption4'", ImageView.class);
        target.tvOption4 = Utils.findRequiredViewAsType(source, 2131232503, "field 'tvOption4'", TextView.class);
        // Driver and leader lists are separate RecyclerViews, so each needs its own adapter and
        // layout manager set by the view.
        target.rcv_driver = Utils.findRequiredViewAsType(source, 2131231921, "field 'rcv_driver'", RecyclerView.class);
        target.rcv_leader = Utils.findRequiredViewAsType(source, 2131231926, "field 'rcv_leader'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, 2131232169, "field 'tvAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, 2131232651, "field 'tvRemark'", TextView.class);
        target.tvSearchResult = Utils.findRequiredViewAsType(source, 2131232674, "field 'tvSearchResult'", TextView.class);
        target.llCallServicer = Utils.findRequiredViewAsType(source, 2131231528, "field 'llCallServicer'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, 2131231621, "field 'llPrice'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, 2131232743, "field 'tvTotalAmount'", TextView.class);
        target.tvPriceDetail = Utils.findRequiredViewAsType(source, 2131232588, "field 'tvPriceDetail'", TextView.class);
        target.tvSureRent = Utils.findRequiredViewAsType(source, 2131232710, "field 'tvSureRent'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, 2131232704, "field 'tvSubmit'", TextView.class);
        target.etInvoice = Utils.findRequiredViewAsType(source, 2131231150, "field 'etInvoice'", EditText.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, 2131231579, "field 'llInvoice'", LinearLayout.class);
        // Tool choices use a tag flow layout rather than a RecyclerView.
        target.tfTools = Utils.findRequiredViewAsType(source, 2131232117, "field 'tfTools'", TagFlowLayout.class);
        // Payment type is chosen from a RadioGroup; its checked child id is what the view reads.
        target.rg_pay_type = Utils.findRequiredViewAsType(source, 2131231971, "field 'rg_pay_type'", RadioGroup.class);
    }

  @Override
  public void unbind() {
  }
}
