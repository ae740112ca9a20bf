package com.syririo.linahu.aliuser.module.order.bill.list.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.syririo.linahu.aliuser.R;

/**
 * Assigns each annotated view field in the holder from the inflated row by its resource id. Every
 * id listed here must exist in the item layout, and each view's type must match its field type.
 * The field names in the messages must match the holder's field names, so renaming a field or id
 * means updating both places.
 */
public final class HistoryBillAdapter$HistoryBillAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public HistoryBillAdapter$HistoryBillAdapterViewHolder_ViewBinding(HistoryBillAdapter.HistoryBillAdapterViewHolder target, View source) {
        target.cb_check = a_2.b(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
        target.llCheck = a_2.b(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
        target.tvStatus = a_2.b(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvCompanyName = a_2.b(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvBillType = a_2.b(source, R.id.tvBillType, "field 'tvBillType'", TextView.class);
        target.tvCompanyContract = a_2.b(source, R.id.tvCompanyContract, "field 'tvCompanyContract'", TextView.class);
        target.tvTaxNumber = a_2.b(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
        target.tvBankCardNo = a_2.b(source, R.id.tvBankCardNo, "field 'tvBankCardNo'", TextView.class);
        target.tvCompanyAddres = a_2.b(source, R.id.tvCompanyAddres, "field 'tvCompanyAddres'", TextView.class);
        target.tvRealName = a_2.b(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.tvAddress = a_2.b(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.ivMore = a_2.b(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.llSetDefault = a_2.b(source, R.id.llSetDefault, "field 'llSetDefault'", LinearLayout.class);
        target.switchBtn = a_2.b(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    }
}
