/*
 * Wires the bill list row's views to the view holder's fields by resource id, so that bindData can
 * set text, listeners and checked states on them. Each lookup fails, naming the quoted field, if
 * the inflated layout lacks that id or holds a view of another type. The layout and the holder's
 * fields must therefore change together.
 */
package com.syririo.linahu.aliuser.module.order.bill.list.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class HistoryBillAdapter$HistoryBillAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryBillAdapter$HistoryBillAdapterViewHolder_ViewBinding(HistoryBillAdapter.HistoryBillAdapterViewHolder target, View source) {
        // All assignments run once, from the constructor, so the source view's hierarchy must
        // already contain all fourteen ids when the holder is built.
        target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
        target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tvBillType, "field 'tvBillType'", TextView.class);
        target.tvCompanyContract = Utils.findRequiredViewAsType(source, R.id.tvCompanyContract, "field 'tvCompanyContract'", TextView.class);
        target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tvBankCardNo, "field 'tvBankCardNo'", TextView.class);
        target.tvCompanyAddres = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddres, "field 'tvCompanyAddres'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.llSetDefault, "field 'llSetDefault'", LinearLayout.class);
        // The switch only mirrors the default flag; requests to change it go through the
        // llSetDefault click handler in the adapter.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    }

  @Override
  public void unbind() {
  }
}
